/*
 * Shows or hides the subscribe entry on the checkout screen from a Boolean. True makes it visible;
 * false sets GONE, so it also stops taking space in the layout.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeVisibilityObserver implements Observer {
    public final AvatarAICheckoutFragment owner;

    public SubscribeVisibilityObserver(AvatarAICheckoutFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAICheckoutFragment fragment = this.owner;
        Boolean show = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The entry view must be assigned before the first value arrives, or an
        // uninitialized-property exception is thrown.
        TextView subscribeEntry = fragment.subscribeEntry;
        if (subscribeEntry != null) {
            // A null Boolean fails this check instead of being treated as false.
            Intrinsics.checkNotNullExpressionValue(show, "show");
            subscribeEntry.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_tvSubscribeEntry");
            throw null;
        }
    }
}
