/*
 * Saves a bitmap to a file as a PNG inside a coroutine. The block holds the target file and
 * bitmap, and invokeSuspend does the blocking write and returns a Boolean. invoke skips create and
 * runs the body directly with Unit, so each call uses this instance's fields.
 */
package app.avatar.capture;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Suspend block that writes the bitmap to the file as a PNG and yields whether that worked.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.talrolor.dali.ai.artist.avatar.maker.util.FileUtil$saveImageToFileSuspend$2",
        f = "FileUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BitmapSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Bitmap bitmap;

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        if (completion != null) {
            completion.getContext();
        }
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(result);
        boolean saved;

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is passed for PNG. The result of compress becomes the returned value, so
            // an encoder that reports failure yields false without an exception.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            String logTag = FileUtil.TAG;
            file.getCanonicalPath();
            saved = compressed;
        } catch (IOException ioException) {
            String logTag = FileUtil.TAG;
            // An IOException from opening, writing, closing or resolving the canonical path
            // becomes false instead of propagating.
            saved = false;
        }

        return saved;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh block over the same file and bitmap, bound to the new completion. The
        // value argument is ignored.
        return (Continuation<Unit>) (Continuation) new BitmapSaver(file, bitmap, (Continuation) completion);
    }

    public BitmapSaver(File file, Bitmap bitmap, Continuation<? super BitmapSaver> completion) {
        // Arity 2 matches the scope and continuation parameters taken by invoke.
        super(2, (Continuation) completion);
        this.file = file;
        this.bitmap = bitmap;
    }
}
