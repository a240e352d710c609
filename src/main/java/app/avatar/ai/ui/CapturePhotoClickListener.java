/*
 * Takes one mirrored photo when the capture button is clicked. Clicks that arrive before
 * CameraBindTask has created imageCapture are ignored. Otherwise it flags saving on the activity
 * view model and disables the button. It then writes the photo to a fixed temp file in the capture
 * directory and hands the result to ResultImageCallback on the main thread.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.avatar.capture.FileUtil;
import app.avatar.viewmodel.AvatarAIViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CapturePhotoClickListener implements View.OnClickListener {
    public final AvatarAICameraFragment fragment;

    public CapturePhotoClickListener(AvatarAICameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        AvatarAICameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

        // This early return leaves the saving flag and the button state untouched.
        if (cameraFragment.imageCapture == null) {
            return;
        }
        AvatarAIViewModel viewModel = cameraFragment.activityViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        viewModel.savingCamera(true);

        // Disabling the button stops a second tap from starting another capture into the same
        // file. Nothing in this method turns it back on.
        cameraFragment.captureButtonState.setEnabled(false);

        FileUtil fileUtil = FileUtil.INSTANCE;
        FragmentActivity activity = cameraFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        File captureDirectory = fileUtil.getCaptureDirectory(activity);
        // The file name is the same on every capture, so each photo overwrites the previous one.
        File tempFile = new File(captureDirectory, "ai_capture_temp.jpg");
        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
        // Reversed-horizontal metadata makes the saved image flipped left to right.
        metadata.setReversedHorizontal(true);
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(tempFile).setMetadata(metadata).build();
        Intrinsics.checkNotNullExpressionValue(options, "Builder(tempFile)\n      \u2026                 .build()");
        ImageCapture imageCapture = cameraFragment.imageCapture;
        if (imageCapture == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
            throw null;
        }

        // The main executor lets the callback touch views directly.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(cameraFragment.requireActivity()), new ResultImageCallback(cameraFragment, tempFile));
    }
}
