// Stand-in for ML Kit com.google.mlkit.vision.common.InputImage (vision-common 17.x): a picture file handed to
// the stand-in face detector (com.google.mlkit.vision.face.FaceDetection, OpenCV underneath).
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import com.google.mlkit.vision.face.FaceDetection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class InputImage {
    private final File file;
    private final int width;
    private final int height;

    private InputImage(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        File file;
        if ("file".equals(imageUri.getScheme())) {
            file = new File(imageUri.getPath());
        } else {
            // For non-file URIs this stub copies the stream into a cache temp file that is never
            // deleted here; ML Kit decodes the picture into a bitmap instead.
            file = File.createTempFile("mlkit", ".img", context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                if (in == null) {
                    throw new IOException("Cannot open " + imageUri);
                }
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        int[] size = FaceDetection.readSize(file);
        return new InputImage(file, size[0], size[1]);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The picture file (not in ML Kit; used by the stand-in detector). */
    public File getFile() {
        return file;
    }
}
