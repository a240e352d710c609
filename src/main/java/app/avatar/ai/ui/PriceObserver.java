/*
 * Fills the one-week subscription option from the observed offer. When the offer has at least one
 * pricing phase, it stores the offer in the view's tag, makes the view visible and sets the price
 * text from the first phase. The description below the price is visible only when that phase
 * recurs without end. A null offer, a null phase list or an empty list leaves the view untouched.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PriceObserver implements Observer {
    public final SubscribePriceFragment fragment;

    public PriceObserver(SubscribePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscribePriceFragment fragment = this.fragment;
        ProductDetails.SubscriptionOfferDetails purchaseOffer = (ProductDetails.SubscriptionOfferDetails) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (purchaseOffer != null) {
            ProductDetails.PricingPhases pricingPlan = purchaseOffer.getPricingPhases();
            if (pricingPlan != null) {
                List<ProductDetails.PricingPhase> phases = pricingPlan.getPricingPhaseList();
                if (phases != null) {
                    // getOrNull returns null for an empty list instead of throwing, so an offer
                    // with no phases is skipped; only the first phase is used even when the offer
                    // has several.
                    ProductDetails.PricingPhase pricingPhase = CollectionsKt.getOrNull(phases, 0);
                    if (pricingPhase != null) {
                        View oneWeekView = fragment.vSubscribeOneWeek;
                        if (oneWeekView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        // Putting the offer in the tag lets code that holds this view read back
                        // which offer it shows.
                        oneWeekView.setTag(purchaseOffer);
                        View oneWeekView2 = fragment.vSubscribeOneWeek;
                        if (oneWeekView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        oneWeekView2.setVisibility(View.VISIBLE);
                        View oneWeekView3 = fragment.vSubscribeOneWeek;
                        if (oneWeekView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        TextView priceView = (AppCompatTextView) oneWeekView3.findViewById(R.id.tv_price);
                        String formattedPrice = pricingPhase.getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(formattedPrice, "pricingPhase.formattedPrice");
                        String billingPeriod = pricingPhase.getBillingPeriod();
                        Intrinsics.checkNotNullExpressionValue(billingPeriod, "pricingPhase.billingPeriod");
                        // formatPeriodPrice gets the store's formatted price and the billing
                        // period, which Play Billing gives as an ISO 8601 duration such as P1W.
                        priceView.setText(fragment.formatPeriodPrice(formattedPrice, billingPeriod));
                        View oneWeekView4 = fragment.vSubscribeOneWeek;
                        if (oneWeekView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        // Any recurrence mode other than INFINITE_RECURRING makes the description
                        // INVISIBLE, which keeps its space in the layout.
                        oneWeekView4.findViewById(R.id.tv_desc).setVisibility(pricingPhase.getRecurrenceMode() != ProductDetails.RecurrenceMode.INFINITE_RECURRING ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }
        }
    }
}
