/*
 * Groups file helpers reached through one static instance: finding the app-private capture folder
 * and mapping a file name or URL to a MIME type. The static block sets the instance, the tag read
 * by other classes, and a lazily built scope.
 */
package app.avatar.capture;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * File helpers: the app's capture directory and MIME type lookup.
 */
public final class FileUtil {
    public static final String TAG;
    public static final FileUtil INSTANCE;
    public static final kotlin.Lazy scope;

    public final File getCaptureDirectory(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File captureDirectory = new File(context.getFilesDir(), "capture");
        if (!captureDirectory.exists()) {
            // Only the last path element is created, and the directory is returned whatever mkdir
            // reports.
            captureDirectory.mkdir();
        }

        return captureDirectory;
    }

    public final String getMimeType(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        String type = "";
        // A URL without a known extension gives an empty string rather than null. For example,
        // "photo.png" maps to "image/png".
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            String typeTemp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (typeTemp != null) {
                type = typeTemp;
            }
        }

        return type;
    }

    static {
        INSTANCE = new FileUtil();
        TAG = "e";
        // The scope is built by ScopeInitializer on first access, not when the class loads.
        scope = kotlin.LazyKt.lazy(ScopeInitializer.INSTANCE);
    }

}
