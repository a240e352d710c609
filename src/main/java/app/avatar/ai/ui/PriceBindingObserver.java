package app.avatar.ai.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PriceBindingObserver implements Observer {
    public final AvatarAICheckoutFragment fragment;

    public PriceBindingObserver(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.fragment = avatarAICheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.fragment;
        ProductDetails details = (ProductDetails) obj;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICheckoutFragment, "this$0");
        if (details != null) {
            ProductDetails.OneTimePurchaseOfferDetails item = details.getOneTimePurchaseOfferDetails();
            if (item != null) {
                String price = item.getFormattedPrice();
                if (price != null) {
                    ViewGroup priceContainer = avatarAICheckoutFragment.priceContainer10s10v100p;
                    if (priceContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else {
                        priceContainer.setTag(details);
                    }

                    ViewGroup priceContainer2 = avatarAICheckoutFragment.priceContainer10s10v100p;
                    if (priceContainer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else {
                        priceContainer2.setVisibility(0);
                    }

                    TextView purchaseButton = avatarAICheckoutFragment.purchaseButton;
                    if (purchaseButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_tvPurchase");
                        throw null;
                    } else {
                        purchaseButton.setVisibility(0);
                    }
                    TextView mostPopularTag = avatarAICheckoutFragment.mostPopularTag;
                    if (mostPopularTag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_tvMostPopularTag");
                        throw null;
                    } else {
                        mostPopularTag.setVisibility(0);
                    }
                    ViewGroup priceContainer3 = avatarAICheckoutFragment.priceContainer10s10v100p;
                    if (priceContainer3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    }
                    TextView tvPrice = (TextView) priceContainer3.findViewById(R.id.tv_price);

                    if (tvPrice != null) {
                        tvPrice.setText(price);
                    }
                }
            }
        }
    }
}
