/*
 * Turns a uri string into a Uri that other apps can open. Uris with other schemes pass through
 * Uri.parse unchanged, while file uris become FileProvider content uris from API 24 on. Any
 * exception from toContentUri, checked or not, leaves through rethrow unchanged.
 */
package app.avatar.capture;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URI;

public final class UriUtil {

    public static final String TAG;

    static {
        TAG = "k";
    }

    /**
     * Parses the uri string; a file uri becomes a FileProvider uri on API 24 and above.
     */
    public static final Uri toContentUri(Context context, String uriString) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriString, "uriString");
            Uri uri = Uri.parse(uriString);
            // The scheme test is case-sensitive. The File is built from the raw string through
            // java.net.URI, which throws for a file uri that is not absolute or carries a query or
            // fragment.
            if (kotlin.jvm.internal.Intrinsics.areEqual("file", uri.getScheme())) {
                File file = new File(new URI(uriString));
                // The authority is the package name plus ".file_provider", so a provider must be
                // declared under that authority. getUriForFile throws IllegalArgumentException for
                // a file outside its configured paths.
                uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".file_provider",
                        file) : Uri.fromFile(file);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "uri");
            return uri;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original Throwable, even a checked
        // URISyntaxException, propagates as is. The RuntimeException return type only lets the
        // caller write throw.
        throw (T) thrown;
    }
}
