/*
 * Handles the purchase click. It launches a check of existing purchases on the activity view
 * model's scope and logs a "purchase" create-flow event. The activity view model must be
 * initialized before the click.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.CheckPurchaseCoroutineKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment fragment;

    public PurchaseClickListener(AvatarAICheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AvatarAIViewModel viewModel = fragment.activityViewModel;
        if (viewModel != null) {
            // The lambda is the coroutine body; checkHasPurchaseWithPurchasedState receives the
            // view model and the coroutine's continuation, and handles the outcome itself.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CheckPurchaseCoroutineKt.checkHasPurchaseWithPurchasedState(viewModel, cont));
            // The event is logged as soon as the check is launched, before its result is known.
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "purchase", null, null, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
        throw null;
    }
}
