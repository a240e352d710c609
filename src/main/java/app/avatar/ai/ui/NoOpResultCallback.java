/*
 * An activity-result callback that ignores its result; it only unboxes the Boolean, so a null
 * result would throw NullPointerException, and the stateless class is shared through INSTANCE.
 */
package app.avatar.ai.ui;

import androidx.activity.result.ActivityResultCallback;

public final class NoOpResultCallback implements ActivityResultCallback {

    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    @Override
    public final void onActivityResult(Object obj) {
        ((Boolean) obj).booleanValue();
    }
}
