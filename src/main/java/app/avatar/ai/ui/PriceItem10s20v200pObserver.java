/*
 * Fills in one price option on the checkout screen from billing product details. Only details with
 * a one-time purchase offer and a formatted price change anything. In that case it stores the
 * details as the container's tag, makes the container and the purchase button visible, and writes
 * the price into the container's price label. Missing details, a missing offer or a missing price
 * leave every view as it was.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

public final class PriceItem10s20v200pObserver implements Observer {
    public final AvatarAICheckoutFragment fragment;

    public PriceItem10s20v200pObserver(AvatarAICheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductDetails.OneTimePurchaseOfferDetails offer;
        AvatarAICheckoutFragment fragment = this.fragment;
        ProductDetails details = (ProductDetails) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null offer, as for a product without a one-time purchase offer, ends the update
        // silently, just like null details.
        if (details != null && (offer = details.getOneTimePurchaseOfferDetails()) != null) {
            String price = offer.getFormattedPrice();
            if (price != null) {
                ViewGroup priceContainer = fragment.priceContainer10s20v200p;
                if (priceContainer != null) {
                    // Keeping the product details as the view's tag lets code that holds the
                    // container read which product this option stands for.
                    priceContainer.setTag(details);
                    ViewGroup priceContainer2 = fragment.priceContainer10s20v200p;
                    if (priceContainer2 != null) {
                        priceContainer2.setVisibility(View.VISIBLE);
                        // The purchase button is shown together with the first priced option, so
                        // it appears only once a price is known.
                        TextView purchaseButton = fragment.purchaseButton;
                        if (purchaseButton != null) {
                            purchaseButton.setVisibility(View.VISIBLE);
                            ViewGroup priceContainer3 = fragment.priceContainer10s20v200p;
                            if (priceContainer3 != null) {
                                // The label is looked up inside this container. If that child is
                                // absent, the method returns with the views visible but no price
                                // text.
                                TextView priceView = (TextView) priceContainer3.findViewById(R.id.tv_price);
                                if (priceView != null) {
                                    priceView.setText(price);
                                    return;
                                }
                                return;
                            }
                            // The container and the purchase button must be assigned on the
                            // fragment, or an uninitialized-property exception is thrown.
                            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("_tvPurchase");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                throw null;
            }
        }
    }
}
