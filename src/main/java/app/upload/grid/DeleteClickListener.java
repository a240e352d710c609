/*
 * Wraps a zero-argument Kotlin callback as an Android click listener, so each click on the view
 * runs the delete callback.
 */
package app.upload.grid;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final Function0 action;

    public DeleteClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 action = this.action;
        // The null check happens per click, not in the constructor, so a null callback only throws
        // once clicked.
        Intrinsics.checkNotNullParameter(action, "$onDeleteClick");
        action.invoke();
    }
}
