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

    public PriceObserver(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscribePriceFragment subscribePriceFragment = this.fragment;
        ProductDetails.SubscriptionOfferDetails purchaseOffer = (ProductDetails.SubscriptionOfferDetails) obj;
        SubscribePriceFragment subscribePriceFragment2 = SubscribePriceFragment.Companion;
        Intrinsics.checkNotNullParameter(subscribePriceFragment, "this$0");
        if (purchaseOffer != null) {
            ProductDetails.PricingPhases pricingPlan = purchaseOffer.getPricingPhases();
            if (pricingPlan != null) {
                List<ProductDetails.PricingPhase> phases = pricingPlan.getPricingPhaseList();
                if (phases != null) {
                    ProductDetails.PricingPhase pricingPhase = CollectionsKt.getOrNull(phases, 0);
                    if (pricingPhase != null) {
                        View view = subscribePriceFragment.vSubscribeOneWeek;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        view.setTag(purchaseOffer);
                        View view2 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        view2.setVisibility(0);
                        View view3 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        TextView priceView = (AppCompatTextView) view3.findViewById(R.id.tv_price);
                        String formattedPrice = pricingPhase.getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(formattedPrice, "pricingPhase.formattedPrice");
                        String billingPeriod = pricingPhase.getBillingPeriod();
                        Intrinsics.checkNotNullExpressionValue(billingPeriod, "pricingPhase.billingPeriod");
                        priceView.setText(subscribePriceFragment.formatPeriodPrice(formattedPrice, billingPeriod));
                        View view4 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vSubscribeOneWeek");
                            throw null;
                        }
                        ((AppCompatTextView) view4.findViewById(R.id.tv_desc)).setVisibility(pricingPhase.getRecurrenceMode() != 1 ? 4 : 0);
                    }
                }
            }
        }
    }
}
