package app.avatar.capture;

import android.graphics.Bitmap;

import e.p.a.p;

import f.a.c0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Suspend block that writes the bitmap to the file as a PNG and yields whether that worked.
 */
@e.n.k.a.e_2(
        c = "com.talrolor.dali.ai.artist.avatar.maker.util.FileUtil$saveImageToFileSuspend$2",
        f = "FileUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BitmapSaver extends e.n.k.a.h_2 implements p {
    public final File file;
    public final Bitmap bitmap;

    @Override
    public Object h(Object p1, Object p2) {
        c0 scope = (c0) p1;
        e.n.d_2 completion = (e.n.d_2) p2;
        if (completion != null) {
            completion.c();
        }
        return l(e.k.a);
    }

    @Override
    public final Object l(Object result) {
        c.f.a.c.a.M0(result);
        boolean saved;

        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            String logTag = FileUtil.TAG;
            file.getCanonicalPath();
            saved = true;
        } catch (IOException ioException) {
            String logTag = FileUtil.TAG;
            saved = false;
        }

        return saved;
    }

    @Override
    public final e.n.d_2<e.k> d(Object value, e.n.d_2<?> completion) {
        return (e.n.d_2<e.k>) (e.n.d_2) new BitmapSaver(file, bitmap, (e.n.d_2) completion);
    }

    public BitmapSaver(File file, Bitmap bitmap, e.n.d_2<? super BitmapSaver> completion) {
        super(2, (e.n.d_2) completion);
        this.file = file;
        this.bitmap = bitmap;
    }
}
