package app.avatar.ai.ui;

import android.content.Intent;
import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISubscribeActivity;

import e.p.b.h_2;

public final class SubscribeClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment owner;

    public SubscribeClickListener(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        h_2.f(avatarAICheckoutFragment, "this$0");
        b.o.b.z activity = avatarAICheckoutFragment.g0();
        h_2.e(activity, "requireActivity()");
        h_2.f(activity, "context");
        avatarAICheckoutFragment.activityResultLauncher.a(new Intent(activity, (Class<?>) AvatarAISubscribeActivity.class), null);
    }
}
