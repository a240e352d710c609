/*
 * Counts the faces in an image file with ML Kit face detection and hands the count back as a
 * suspend result. detectFaceFromFile bridges the callback-based Task into a coroutine. It wraps
 * the caller's continuation in a SafeContinuation, starts detection, and lets whichever listener
 * fires resume it with a number. A read failure resumes with 0 before any detector is built. A
 * detector client is created per call and closed in both listeners.
 */
package app.avatar.capture;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

public final class FaceDetector {

    public final String tag;
    public final Context appContext;

    public FaceDetector(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        tag = FaceDetector.class.getSimpleName();
        this.appContext = appContext;
    }

    /**
     * Counts the faces in the image file; resumes with 0 when the file can't be read or detection fails.
     */
    public final Object detectFaceFromFile(File file, Continuation<? super Integer> continuation) {
        String message = "detectFaceFromFile: " + file;
        // SafeContinuation lets the result arrive either before getOrThrow is reached, as on a
        // read error, or later from a Task listener.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        Continuation wrapper = safeContinuation;
        InputImage image = null;

        try {
            image = InputImage.fromFilePath(appContext, Uri.fromFile(file));
            Intrinsics.checkNotNullExpressionValue(image, "fromFilePath(appContext, Uri.fromFile(file))");
        } catch (IOException ioException) {
            ioException.printStackTrace();
            // After resuming here, image stays null, so detection is skipped and getOrThrow below
            // returns 0 at once instead of suspending.
            wrapper.resumeWith(0);
        }

        if (image != null) {
            // Default options are used, so only the number of detected faces matters here, not
            // landmarks or classification.
            FaceDetectorOptions opts = new FaceDetectorOptions.Builder().build();
            Intrinsics.checkNotNullExpressionValue(opts, "Builder()\n                .build()");
            com.google.mlkit.vision.face.FaceDetector client = FaceDetection.getClient(opts);
            Task task = client.process(image);
            // Both listeners run on the main thread, so the coroutine is resumed from there.
            Executor mainExecutor = TaskExecutors.MAIN_THREAD;
            task.addOnFailureListener(mainExecutor, new OnFailureListener() {
                @Override
                public final void onFailure(Exception exception) {
                    Intrinsics.checkNotNullParameter(exception, "e");
                    String logTag = tag;
                    client.close();
                    // Detection errors are reported as zero faces, the same value as an unreadable
                    // file, so callers can't tell the two cases apart.
                    wrapper.resumeWith(0);
                }
            });
            task.addOnSuccessListener(mainExecutor, new OnSuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    List faces = (List) obj;
                    String logTag = tag;
                    String successMessage = "onSuccess: " + faces;
                    client.close();
                    // The success payload is the list of detected faces, and its size is the
                    // count. An image with no faces resumes with 0.
                    wrapper.resumeWith(faces.size());
                }
            });
            Intrinsics.checkNotNullExpressionValue(task, "suspend fun detectFaceFr\u2026        }\n        }\n    }");
        }

        // Returns the value directly if a resume already happened. Otherwise it returns the
        // suspension marker, and the listener later resumes the caller.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }

        return result;
    }
}
