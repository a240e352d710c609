package app.avatar.ai.ui;

import android.content.Intent;
import android.view.View;


import androidx.fragment.app.FragmentActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISubscribeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment owner;

    public SubscribeClickListener(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICheckoutFragment, "this$0");
        FragmentActivity activity = avatarAICheckoutFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "context");
        avatarAICheckoutFragment.activityResultLauncher.launch(new Intent(activity, (Class<?>) AvatarAISubscribeActivity.class), null);
    }
}
