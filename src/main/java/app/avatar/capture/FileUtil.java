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
    public static final e.d_2 scope;

    public final File getCaptureDirectory(Context context) {
        e.p.b.h_2.f(context, "context");
        File captureDirectory = new File(context.getFilesDir(), "capture");
        if (!captureDirectory.exists()) {
            captureDirectory.mkdir();
        }

        return captureDirectory;
    }

    public final String getMimeType(String url) {
        e.p.b.h_2.f(url, "url");
        String type = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl((String)url);
        if (extension != null) {
            String typeTemp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (typeTemp != null) {
                type = typeTemp;
            }
        }

        return type;
    }

    static {
        FileUtil instance = new FileUtil();
        INSTANCE = instance;
        TAG = "e";
        scope = c.f.a.c.a.h0(ScopeInitializer.INSTANCE);
    }

}
