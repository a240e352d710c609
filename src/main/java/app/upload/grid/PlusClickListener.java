/*
 * Wraps a zero-argument Kotlin callback as an Android click listener, so each click on the view
 * runs the plus-button callback.
 */
package app.upload.grid;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlusClickListener implements View.OnClickListener {
    public final Function0 action;

    public PlusClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        // The clicked view is ignored, and a null callback is rejected here before invoking.
        Intrinsics.checkNotNullParameter(action, "$onPlusButtonClick");
        action.invoke();
    }
}
