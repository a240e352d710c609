/*
 * Fills the checkout price item from a one-time purchase product. Only when the details, the
 * one-time offer and its formatted price are all present does it store the details on the
 * container, reveal the container and the purchase button, and show the price.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.talrolor.dali.ai.artist.avatar.maker.R;

public final class PriceItemObserver implements Observer {
    public final AvatarAICheckoutFragment host;
    public PriceItemObserver(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void onChanged(Object t) {
        AvatarAICheckoutFragment host = this.host;
        ProductDetails details = (ProductDetails)t;
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer != null) {
                String price = offer.getFormattedPrice();
                if (price != null) {
                    // The tag keeps the ProductDetails on the view itself, so any code holding the
                    // container can read the product it displays.
                    host.priceContainer5s10v50p.setTag(details);
                    host.priceContainer5s10v50p.setVisibility(View.VISIBLE);
                    host.purchaseButton.setVisibility(View.VISIBLE);
                    TextView priceTextView = (TextView) host.priceContainer5s10v50p.findViewById(R.id.tv_price);
                    if (priceTextView != null) {
                        priceTextView.setText(price);
                    }
                }
            }
        }
    }
}
