package app.avatar.capture;

import android.content.Context;
import android.net.Uri;

import c.f.a.b.k.l;
import c.f.a.b.k.l0;

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class FaceDetector {

    public final String tag;
    public final Context appContext;

    public FaceDetector(Context appContext) {
        e.p.b.h_2.f(appContext, "appContext");
        tag = FaceDetector.class.getSimpleName();
        this.appContext = appContext;
    }

    /**
     * Counts the faces in the image file; resumes with 0 when the file can't be read or detection fails.
     */
    public final Object detectFaceFromFile(File file, e.n.d_2<? super Integer> continuation) {
        String message = "detectFaceFromFile: " + file;
        e.n.i_2 safeContinuation = new e.n.i_2<>(c.f.a.c.a.Y(continuation));
        e.n.d_2 wrapper = safeContinuation;
        c.f.e.b.a.a image = null;

        try {
            image = c.f.e.b.a.a.a(appContext, Uri.fromFile(file));
            e.p.b.h_2.e(image, "fromFilePath(appContext, Uri.fromFile(file))");
        } catch (IOException ioException) {
            ioException.printStackTrace();
            wrapper.g(0);
        }

        if (image != null) {
            c.f.e.b.b.c_2 opts = new c.f.e.b.b.c_2(1, 1, 1, 1, false, 0.1F, null);
            e.p.b.h_2.e(opts, "Builder()\n                .build()");
            c.f.a.b.d.k.l(opts, "You must provide a valid FaceDetectorOptions.");
            c.f.e.b.b.f.c_2 detectorFactory = c.f.e.a.d.i_2.c().a(c.f.e.b.b.f.c_2.class);
            Objects.requireNonNull(detectorFactory);
            c.f.a.b.d.k.l(opts, "You must provide a valid FaceDetectorOptions.");
            MobileVisionBase detector =
                    new FaceDetectorImpl((c.f.e.b.b.f.g_2) detectorFactory.a.b(opts), detectorFactory.b, opts);
            e.p.b.h_2.e(detector, "getClient(options)");
            c.f.a.b.k.j detectionTask;
            synchronized (detector) {
                c.f.a.b.d.k.l(image, "InputImage can not be null");
                c.f.e.a.a error;
                if (detector.n.get()) {
                    error = new c.f.e.a.a("This detector is already closed!", 14);
                    detectionTask = c.f.a.b.d.k.x(error);
                } else if (image.c_4 >= 32 && image.d >= 32) {
                    detectionTask = detector.o.a(detector.q, new c.f.e.b.a.b.f_2(detector, image), detector.p.a);
                } else {
                    error = new c.f.e.a.a("InputImage width and height should be at least 32!", 3);
                    detectionTask = c.f.a.b.d.k.x(error);
                }
            }
            l0 task = (l0) detectionTask;
            Objects.requireNonNull(task);
            Executor mainExecutor = l.a;
            task.e(mainExecutor, new c.f.a.b.k.f_2() {
                @Override
                public final void d(Exception exception) {
                    e.p.b.h_2.f(exception, "e");
                    String logTag = tag;
                    wrapper.g(0);
                }
            });
            task.g(mainExecutor, new c.f.a.b.k.g_2() {
                @Override
                public void a(Object obj) {
                    List faces = (List) obj;
                    String logTag = tag;
                    String successMessage = "onSuccess: " + faces;
                    wrapper.g(faces.size());
                }
            });
            e.p.b.h_2.e(task, "suspend fun detectFaceFr\u2026        }\n        }\n    }");
        }

        Object result = safeContinuation.a();
        if (result == e.n.j.a.COROUTINE_SUSPENDED) {
            e.p.b.h_2.f(continuation, "frame");
        }

        return result;
    }
}
