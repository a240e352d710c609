/*
 * Starts the subscription purchase flow for the fragment's currently selected offer. When
 * offerDetails is set, it builds a LaunchIapBillingAction from the subscribe view model, the host
 * activity and that offer. It runs the action as a coroutine in the view model's scope. A click
 * while no offer is selected does nothing.
 */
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

    public OfferClickListener(SubscribePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SubscribePriceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ProductDetails.SubscriptionOfferDetails offerDetails = fragment.offerDetails;
        // offerDetails is null until an offer has been chosen; such clicks are dropped silently.
        if (offerDetails != null) {
            // viewModel must be initialized before any click with an offer; otherwise an
            // UninitializedPropertyAccessException is thrown.
            AvatarAISubscribeViewModel subscribeViewModel = fragment.viewModel;
            if (subscribeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(offerDetails, "offerDetails");
            LaunchIapBillingAction billingAction = new LaunchIapBillingAction(subscribeViewModel, activity, offerDetails, null);
            // viewModelScope ties the coroutine to the view model, not the fragment view. It is
            // cancelled only when the view model is cleared, and CoroutineStart.DEFAULT schedules
            // it immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(subscribeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, billingAction);
        }
    }
}
