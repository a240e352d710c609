/*
 * Takes a bitmap that Glide has loaded and starts a SaveBitmapCoroutine with it in the camera
 * fragment's lifecycle scope.
 */
package app.avatar.ai.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageTarget extends CustomTarget<Bitmap> {
    public final AvatarAICameraFragment fragment;

    public ImageTarget(AvatarAICameraFragment fragment) {
        // Asks Glide for a result sized 512 by 512 pixels.
        super(512, 512);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapCoroutine(fragment, resource, null));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {}
}
