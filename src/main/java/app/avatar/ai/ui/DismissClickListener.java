package app.avatar.ai.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment fragment;

    public DismissClickListener(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.fragment = avatarAICheckoutFragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment checkoutFragment = this.fragment;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        checkoutFragment.setPriceSelection(false, true, false);
    }
}
