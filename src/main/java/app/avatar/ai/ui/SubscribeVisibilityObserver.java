package app.avatar.ai.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeVisibilityObserver implements Observer {
    public final AvatarAICheckoutFragment owner;

    public SubscribeVisibilityObserver(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        Boolean bool = (Boolean) obj;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICheckoutFragment, "this$0");
        TextView textView = avatarAICheckoutFragment.subscribeEntry;
        if (textView != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "show");
            textView.setVisibility(bool.booleanValue() ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_tvSubscribeEntry");
            throw null;
        }
    }
}
