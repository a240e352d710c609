/*
 * Opens the subscription activity through the checkout fragment's activity result launcher. The
 * outcome is therefore delivered to whatever callback that launcher was registered with, not
 * returned here.
 */
package app.avatar.ai.ui;

import android.content.Intent;
import android.view.View;


import androidx.fragment.app.FragmentActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISubscribeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment owner;

    public SubscribeClickListener(AvatarAICheckoutFragment fragment) {
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AvatarAICheckoutFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click arriving after detach fails here.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "context");
        // The null second argument launches without extra activity options.
        fragment.activityResultLauncher.launch(new Intent(activity, AvatarAISubscribeActivity.class), null);
    }
}
