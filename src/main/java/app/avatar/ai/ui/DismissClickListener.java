/*
 * Handles a checkout dismiss click by passing the fixed flags false, true, false to the fragment's
 * setPriceSelection.
 */
package app.avatar.ai.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment fragment;

    public DismissClickListener(AvatarAICheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment checkoutFragment = this.fragment;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        checkoutFragment.setPriceSelection(false, true, false);
    }
}
