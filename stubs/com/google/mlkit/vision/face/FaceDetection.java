// Stand-in for ML Kit com.google.mlkit.vision.face.FaceDetection (face-detection 16.x). Faces are counted for
// real by OpenCV (org.openpnp:opencv) with its frontal-face Haar cascade, read from Debian's opencv-data package
// (/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml, or the system property
// "mlkit.stub.cascade"). The detection runs when process() is called; the returned Task is already complete,
// so the listeners added with an executor run on that executor (TaskExecutors.MAIN_THREAD: the main looper).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FaceDetection {
    private static final int MAX_SIDE = 800;
    private static CascadeClassifier cascade;

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return getClient(new FaceDetectorOptions.Builder().build());
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            private boolean closed;

            @Override
            public synchronized Task<List<Face>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE));
                }
                if (image.getWidth() < 32 || image.getHeight() < 32) {
                    return Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT));
                }
                try {
                    // This stub reads only minFaceSize from the options and returns faces holding
                    // just a bounding box; ML Kit also honors the landmark, contour,
                    // classification, tracking and performance settings.
                    return Tasks.forResult(detect(image.getFile(), options.getMinFaceSize()));
                } catch (Exception | LinkageError e) {
                    return Tasks.forException(new MlKitException("Failed to run face detector.", MlKitException.UNAVAILABLE, e));
                }
            }

            @Override
            public synchronized void close() {
                closed = true;
            }
        };
    }

    /** Stand-in internal: width and height of a picture file; IOException when it cannot be decoded. */
    public static int[] readSize(File file) throws IOException {
        loadOpenCv();
        Mat mat = Imgcodecs.imread(file.getPath());
        if (mat.empty()) {
            throw new IOException("Cannot decode " + file);
        }
        int[] size = {mat.cols(), mat.rows()};
        mat.release();
        return size;
    }

    private static synchronized void loadOpenCv() {
        if (cascade == null) {
            nu.pattern.OpenCV.loadLocally();
            String path = System.getProperty("mlkit.stub.cascade", "/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml");
            CascadeClassifier classifier = new CascadeClassifier(path);
            if (classifier.empty()) {
                throw new IllegalStateException("Cannot load the face cascade " + path);
            }
            cascade = classifier;
        }
    }

    private static List<Face> detect(File file, float minFaceSize) throws IOException {
        loadOpenCv();
        Mat gray = Imgcodecs.imread(file.getPath(), Imgcodecs.IMREAD_GRAYSCALE);
        if (gray.empty()) {
            throw new IOException("Cannot decode " + file);
        }
        double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(gray.cols(), gray.rows()));
        if (scale < 1.0) {
            Imgproc.resize(gray, gray, new Size(), scale, scale, Imgproc.INTER_AREA);
        }
        Imgproc.equalizeHist(gray, gray);
        int minSide = Math.max(24, Math.round(minFaceSize * gray.cols()));
        MatOfRect found = new MatOfRect();
        synchronized (FaceDetection.class) {
            cascade.detectMultiScale(gray, found, 1.1, 5, 0, new Size(minSide, minSide), new Size());
        }
        List<Face> faces = new ArrayList<>();
        for (org.opencv.core.Rect r : found.toArray()) {
            faces.add(new Face(new Rect((int) (r.x / scale), (int) (r.y / scale), (int) ((r.x + r.width) / scale), (int) ((r.y + r.height) / scale))));
        }
        gray.release();
        found.release();
        return faces;
    }
}
