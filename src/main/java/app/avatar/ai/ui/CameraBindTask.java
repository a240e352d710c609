/*
 * Binds the front camera once the camera provider future has completed. It reads the fragment's
 * preview container to size a shared viewport, then builds a preview use case and a low-latency
 * image capture use case that follows the display rotation. It unbinds any earlier use cases and
 * binds both to the fragment's camera lifecycle owner. It writes the fragment's imageCapture and
 * cameraReady fields and calls onCameraBound; CapturePhotoClickListener later reads imageCapture.
 * If binding throws, the host activity is finished and the fragment is never marked ready.
 */
package app.avatar.ai.ui;

import android.util.Rational;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindTask implements Runnable {
    /**
     * get() is called on this future inside run, so run blocks until the provider is available;
     * run it once the future has completed, for example as its listener.
     */
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final AvatarAICameraFragment fragment;

    public CameraBindTask(ListenableFuture<ProcessCameraProvider> providerFuture, AvatarAICameraFragment cameraFragment) {
        this.cameraProviderFuture = providerFuture;
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        try {
            Future providerFuture = this.cameraProviderFuture;
            AvatarAICameraFragment cameraFragment = this.fragment;
            Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
            // Checked exceptions from get(), such as InterruptedException or ExecutionException,
            // fall through to the outer catch and are rethrown unchecked.
            Object obj = providerFuture.get();
            Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) obj;

            FrameLayout previewForWidth = cameraFragment.vPreview;
            if (previewForWidth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int width = previewForWidth.getWidth();
            FrameLayout previewForHeight = cameraFragment.vPreview;
            if (previewForHeight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int height = previewForHeight.getHeight();
            // The viewport's aspect ratio is the container's pixel size; for example, a 1080 by
            // 1920 container gives 1080/1920. Both use cases are cropped to that ratio. The size
            // is read when run executes, so the container should already be laid out.
            Rational rational = new Rational(width, height);
            ViewPort viewPort = new ViewPort.Builder(rational, Surface.ROTATION_0).build();
            Intrinsics.checkNotNullExpressionValue(viewPort, "Builder(\n               \u2026N_0\n            ).build()");
            Preview preview = new Preview.Builder().build();
            Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n                .build()");
            FrameLayout previewForDisplay = cameraFragment.vPreview;
            if (previewForDisplay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int rotation;
            // getDisplay() is null while the view is not attached to a window, so ROTATION_0 is
            // used as a fallback.
            if (previewForDisplay.getDisplay() == null) {
                rotation = Surface.ROTATION_0;
            } else {
                FrameLayout previewForRotation = cameraFragment.vPreview;
                if (previewForRotation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                    throw null;
                }
                rotation = previewForRotation.getDisplay().getRotation();
            }
            ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
            // Minimize-latency mode favours a fast shutter over image quality.
            captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
            captureBuilder.setTargetRotation(rotation);
            ImageCapture builtCapture = captureBuilder.build();
            Intrinsics.checkNotNullExpressionValue(builtCapture, "Builder()\n              \u2026\n                .build()");
            // Stored before binding, so the capture click handler sees a non-null imageCapture
            // from here on, even if binding below fails.
            cameraFragment.imageCapture = builtCapture;
            // Putting the viewport on the group makes preview and capture crop the same visible
            // region.
            UseCaseGroup.Builder useCases = new UseCaseGroup.Builder().setViewPort(viewPort);
            useCases.addUseCase(preview);
            ImageCapture imageCapture = cameraFragment.imageCapture;
            if (imageCapture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                throw null;
            }
            useCases.addUseCase(imageCapture);
            UseCaseGroup useCaseGroup = useCases.build();
            Intrinsics.checkNotNullExpressionValue(useCaseGroup, "Builder()\n              \u2026\n                .build()");

            CameraSelector selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            Intrinsics.checkNotNullExpressionValue(selector, "Builder()\n              \u2026\n                .build()");

            PreviewView previewView = cameraFragment.vPreview;
            if (previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            // The surface provider is set before binding, so the preview has a surface to draw
            // into as soon as the camera starts.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            try {
                // unbindAll clears use cases bound by an earlier run, so repeated runs replace the
                // binding instead of adding to it.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(cameraFragment.getCameraLifecycleOwner(), selector, useCaseGroup);
            } catch (Exception e) {
                cameraFragment.requireActivity().finish();
                return;
            }
            // Set only after a successful bind and before onCameraBound, so the callback can rely
            // on it.
            cameraFragment.cameraReady = true;
            cameraFragment.onCameraBound();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exceptions of Future.get() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
