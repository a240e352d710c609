/*
 * Receives the outcome of a CameraX capture to a file. On success it decodes the saved file into a
 * bitmap with Glide and hands it to an ImageTarget bound to the camera fragment. On failure it
 * clears the view model's saving flag.
 */
package app.avatar.ai.ui;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.avatar.viewmodel.AvatarAIViewModel;

import java.io.File;

public final class ResultImageCallback implements ImageCapture.OnImageSavedCallback {
    public final AvatarAICameraFragment fragment;
    public final File file;

    public ResultImageCallback(AvatarAICameraFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        FragmentActivity activity = fragment.requireActivity();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        // Load the saved file as the request's model
        requestBuilder = requestBuilder.load(file);
        // Disabling the disk cache and skipping the memory cache makes Glide read the file afresh.
        // A new photo saved to the same path is therefore not replaced by an earlier cached
        // bitmap.
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new ImageTarget(fragment));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        AvatarAIViewModel viewModel = fragment.activityViewModel;
        // No image will arrive, so savingCamera(false) clears the saving state here.
        viewModel.savingCamera(false);
    }
}
