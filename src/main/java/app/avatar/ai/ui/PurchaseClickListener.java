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

    public PurchaseClickListener(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.fragment = avatarAICheckoutFragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.fragment;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICheckoutFragment, "this$0");
        AvatarAIViewModel avatarAIViewModel = avatarAICheckoutFragment.activityViewModel;
        if (avatarAIViewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CheckPurchaseCoroutineKt.checkHasPurchaseWithPurchasedState(avatarAIViewModel, cont));
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "purchase", null, null, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
        throw null;
    }
}
