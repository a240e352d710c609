/*
 * Failure listener that only checks that the exception is non-null and otherwise ignores the
 * failure.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCancelListener implements OnFailureListener {
    public static final FetchCancelListener INSTANCE = new FetchCancelListener();

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
    }
}
