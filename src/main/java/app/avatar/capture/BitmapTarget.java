/*
 * Bridges an image load to a coroutine. The load callbacks resume the given continuation with the
 * loaded bitmap, or with null if the load fails. A flag shared with the caller stops it from being
 * resumed twice.
 */
package app.avatar.capture;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * Image target that resumes the continuation once, with the bitmap or with null on failure.
 */
public final class BitmapTarget extends CustomTarget {
    /**
     * Shared with the caller and set after the first resume, so any later callback does nothing; a
     * continuation may be resumed only once.
     */
    public final Ref.BooleanRef done;
    public final Continuation<Bitmap> continuation;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "resource");
        if (!this.done.element) {
            this.continuation.resumeWith(bitmap);
            this.done.element = true;
        }

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        String logTag = UriUtil.TAG;
        if (!this.done.element) {
            this.continuation.resumeWith(null);
            this.done.element = true;
        }

    }

    /**
     * Clearing leaves the continuation untouched; only a ready or failed load resumes it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public BitmapTarget(int width, int height, Ref.BooleanRef done, Continuation<? super Bitmap> continuation) {
        super(width, height);
        this.done = done;
        this.continuation = (Continuation<Bitmap>) continuation;
    }
}
