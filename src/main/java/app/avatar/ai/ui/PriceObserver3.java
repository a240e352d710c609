package app.avatar.ai.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

public final class PriceObserver3 implements Observer {
    public final AvatarAICheckoutFragment owner;

    public PriceObserver3(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductDetails.OneTimePurchaseOfferDetails priceInfo;
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        ProductDetails item = (ProductDetails) obj;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICheckoutFragment, "this$0");
        if (item != null && (priceInfo = item.getOneTimePurchaseOfferDetails()) != null) {
            String str = priceInfo.getFormattedPrice();
            if (str != null) {
                ViewGroup viewGroup = avatarAICheckoutFragment.priceContainer10s20v200p;
                if (viewGroup != null) {
                    viewGroup.setTag(item);
                    ViewGroup viewGroup2 = avatarAICheckoutFragment.priceContainer10s20v200p;
                    if (viewGroup2 != null) {
                        viewGroup2.setVisibility(0);
                        TextView textView = avatarAICheckoutFragment.purchaseButton;
                        if (textView != null) {
                            textView.setVisibility(0);
                            ViewGroup viewGroup3 = avatarAICheckoutFragment.priceContainer10s20v200p;
                            if (viewGroup3 != null) {
                                TextView textView2 = (TextView) viewGroup3.findViewById(R.id.tv_price);
                                if (textView2 != null) {
                                    textView2.setText(str);
                                    return;
                                }
                                return;
                            }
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
