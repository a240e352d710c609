// Stand-in for CameraX androidx.camera.core.ImageCapture (camera-core 1.2): a camera with no device.
// takePicture copies the frame the stand-in camera is given to the output file, then reports onImageSaved
// on the given executor; with no frame, or when not bound to a lifecycle, it reports onError.
// Stand-in hook (not in CameraX): setTestFrame(File), or the system property "camerax.stub.frame" = an image path.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    private static File testFrame;

    private final int captureMode;
    private int targetRotation;

    ImageCapture(int captureMode, int targetRotation) {
        this.captureMode = captureMode;
        this.targetRotation = targetRotation;
    }

    /** Stand-in hook: the picture the stand-in camera sees (null = none). */
    public static void setTestFrame(File frame) {
        testFrame = frame;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        File frame = testFrame;
        if (frame == null && System.getProperty("camerax.stub.frame") != null) {
            frame = new File(System.getProperty("camerax.stub.frame"));
        }
        ImageCaptureException error = null;
        if (!bound) {
            error = new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null);
        } else if (frame == null || !frame.isFile()) {
            error = new ImageCaptureException(ERROR_CAPTURE_FAILED, "The camera gave no frame", null);
        } else {
            try {
                Files.copy(frame.toPath(), outputFileOptions.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                error = new ImageCaptureException(ERROR_FILE_IO, "Failed to write temp file", e);
            }
        }
        ImageCaptureException failure = error;
        executor.execute(() -> {
            if (failure != null) {
                callback.onError(failure);
            } else {
                callback.onImageSaved(new OutputFileResults(Uri.fromFile(outputFileOptions.getFile())));
            }
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Metadata {
        private boolean reversedHorizontal;

        public Metadata() {
        }

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        private final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public File getFile() {
            return file;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int targetRotation;

        public Builder() {
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, targetRotation);
        }
    }
}
