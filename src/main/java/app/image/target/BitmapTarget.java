/*
 * Glide target that passes a loaded bitmap, requested at the given width and height, to a Kotlin
 * callback, or passes null when loading fails.
 */
package app.image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapTarget extends SimpleTarget {
    /**
     * Receives the bitmap on success or null on failure, so it must handle both.
     */
    public final Function1<Bitmap, Unit> callback;

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The resource is cast to Bitmap, so the load must produce a Bitmap or this throws
        // ClassCastException.
        Bitmap resource = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.callback.invoke(resource);
    }

    public BitmapTarget(Function1<? super Bitmap, Unit> callback, int width, int height) {
        super(width, height);
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    // The load was cleared, so the callback receives no bitmap.
    @Override
    public void onLoadFailed(Drawable drawable) {
        this.callback.invoke(null);
    }
}
