package app.avatar.capture;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.p.b.m;

/**
 * Image target that resumes the continuation once, with the bitmap or with null on failure.
 */
public final class BitmapTarget extends c.c.a.p.j.c_2 {
    public final m done;
    public final e.n.d_2<Bitmap> continuation;

    @Override
    public void b(Object resource, c.c.a.p.k.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        e.p.b.h_2.f(bitmap, "resource");
        if (!this.done.m) {
            this.continuation.g(bitmap);
            this.done.m = true;
        }

    }

    @Override
    public void c(Drawable errorDrawable) {
        String logTag = UriUtil.TAG;
        if (!this.done.m) {
            this.continuation.g(null);
            this.done.m = true;
        }

    }

    @Override
    public void i(Drawable placeholder) {
    }

    public BitmapTarget(int width, int height, m done, e.n.d_2<? super Bitmap> continuation) {
        super(width, height);
        this.done = done;
        this.continuation = (e.n.d_2<Bitmap>) continuation;
    }
}
