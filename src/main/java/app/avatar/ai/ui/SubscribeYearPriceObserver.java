/*
 * Shows the yearly subscription offer from the offer's first pricing phase. It tags and reveals
 * the year plan view, writes the formatted price with its billing period, and shows the
 * description only for an infinitely recurring phase. Any missing link, including an empty phase
 * list, leaves the view untouched.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubscribeYearPriceObserver implements Observer {
    public final SubscribePriceFragment host;
    public SubscribeYearPriceObserver(SubscribePriceFragment host) { this.host = host; }
    @Override
    public final void onChanged(Object t) {
        SubscribePriceFragment host = this.host;
        ProductDetails.SubscriptionOfferDetails details = (ProductDetails.SubscriptionOfferDetails)t;
        if (details != null) {
            ProductDetails.PricingPhases plan = details.getPricingPhases();
            if (plan != null) {
                List<ProductDetails.PricingPhase> pricingPhases = plan.getPricingPhaseList();
                if (pricingPhases != null) {
                    // getOrNull returns null for an empty list instead of throwing, which ends the
                    // update quietly.
                    ProductDetails.PricingPhase pricingPhase = CollectionsKt.getOrNull(pricingPhases, 0);
                    if (pricingPhase != null) {
                        host.vSubscribeOneYear.setTag(details);
                        host.vSubscribeOneYear.setVisibility(View.VISIBLE);

                        String price = pricingPhase.getFormattedPrice();
                        String period = pricingPhase.getBillingPeriod();
                        // formatPeriodPrice throws IllegalArgumentException for an unparseable
                        // period, and the exception propagates out of this observer after the view
                        // has already been tagged and shown.
                        CharSequence priceText = host.formatPeriodPrice(price, period);
                        ((AppCompatTextView)host.vSubscribeOneYear.findViewById(R.id.tv_price)).setText(priceText);
                        // INVISIBLE rather than GONE keeps the description's space, so the card's
                        // layout stays the same whether or not the text shows.
                        int descVisibility = (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) ? View.VISIBLE : View.INVISIBLE;
                        host.vSubscribeOneYear.findViewById(R.id.tv_desc).setVisibility(descVisibility);
                    }
                }
            }
        }
    }
}
