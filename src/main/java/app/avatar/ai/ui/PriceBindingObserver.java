/*
 * Fills the checkout fragment's price item from observed product details. Only when the details
 * carry a one-time purchase offer with a formatted price does it act. It then tags the price
 * container with the details, shows the container, the purchase button and the most-popular tag,
 * and puts the price text into tv_price. Null details, no one-time offer or no price leave every
 * view as it was.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PriceBindingObserver implements Observer {
    public final AvatarAICheckoutFragment fragment;

    public PriceBindingObserver(AvatarAICheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAICheckoutFragment fragment = this.fragment;
        ProductDetails details = (ProductDetails) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer != null) {
                // The formatted price is a display string such as "$4.99", shown exactly as
                // received.
                String price = offer.getFormattedPrice();
                if (price != null) {
                    ViewGroup priceContainer = fragment.priceContainer10s10v100p;
                    if (priceContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else {
                        // Storing the details as the container's tag lets code that holds only the
                        // view recover the product.
                        priceContainer.setTag(details);
                    }

                    ViewGroup priceContainer2 = fragment.priceContainer10s10v100p;
                    if (priceContainer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else {
                        priceContainer2.setVisibility(View.VISIBLE);
                    }

                    TextView purchaseButton = fragment.purchaseButton;
                    if (purchaseButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_tvPurchase");
                        throw null;
                    } else {
                        // The purchase button becomes visible only once a price is known, together
                        // with the price item.
                        purchaseButton.setVisibility(View.VISIBLE);
                    }
                    TextView mostPopularTag = fragment.mostPopularTag;
                    if (mostPopularTag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_tvMostPopularTag");
                        throw null;
                    } else {
                        mostPopularTag.setVisibility(View.VISIBLE);
                    }
                    ViewGroup priceContainer3 = fragment.priceContainer10s10v100p;
                    if (priceContainer3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    }
                    // tv_price is looked up inside this container only; if it is absent, the text
                    // is skipped and the rest stays visible.
                    TextView tvPrice = (TextView) priceContainer3.findViewById(R.id.tv_price);

                    if (tvPrice != null) {
                        tvPrice.setText(price);
                    }
                }
            }
        }
    }
}
