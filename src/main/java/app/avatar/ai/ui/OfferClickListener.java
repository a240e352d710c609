package app.avatar.ai.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.avatar.viewmodel.LaunchIapBillingAction;
import app.avatar.viewmodel.AvatarAISubscribeViewModel;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OfferClickListener implements View.OnClickListener {
    public final SubscribePriceFragment fragment;

    public OfferClickListener(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscribePriceFragment subscribePriceFragment = this.fragment;
        SubscribePriceFragment companion = SubscribePriceFragment.Companion;
        Intrinsics.checkNotNullParameter(subscribePriceFragment, "this$0");
        ProductDetails.SubscriptionOfferDetails offerDetails = subscribePriceFragment.offerDetails;
        if (offerDetails != null) {
            AvatarAISubscribeViewModel subscribeViewModel = subscribePriceFragment.viewModel;
            if (subscribeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            FragmentActivity requireActivity = subscribePriceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Intrinsics.checkNotNullParameter(requireActivity, "activity");
            Intrinsics.checkNotNullParameter(offerDetails, "offerDetails");
            LaunchIapBillingAction billingAction = new LaunchIapBillingAction(subscribeViewModel, requireActivity, offerDetails, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(subscribeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, billingAction);
        }
    }
}
