package app.avatar.ai.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.StartPurchaseAction;

import kotlin.jvm.internal.Intrinsics;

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
            c.f.a.c.a.f0(b.j.b.i_2.H(avatarAIViewModel), null, null, new StartPurchaseAction(avatarAIViewModel, null), 3, null);
            AnalyticsTracker.logCreateFlow$default(AnalyticsTracker.INSTANCE, "purchase", null, null, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
        throw null;
    }
}
