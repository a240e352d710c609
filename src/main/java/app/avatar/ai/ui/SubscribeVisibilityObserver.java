package app.avatar.ai.ui;

import android.widget.TextView;

import e.p.b.h_2;

public final class SubscribeVisibilityObserver implements b.r.y {
    public final AvatarAICheckoutFragment owner;

    public SubscribeVisibilityObserver(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        Boolean bool = (Boolean) obj;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        h_2.f(avatarAICheckoutFragment, "this$0");
        TextView textView = avatarAICheckoutFragment.subscribeEntry;
        if (textView != null) {
            h_2.e(bool, "show");
            textView.setVisibility(bool.booleanValue() ? 0 : 8);
        } else {
            h_2.m("_tvSubscribeEntry");
            throw null;
        }
    }
}
