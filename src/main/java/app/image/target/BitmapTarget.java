package app.image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.p.j.g_2;
import c.c.a.p.k.b_2;

import e.k;
import e.p.a.l;
import e.p.b.h_2;

public final class BitmapTarget extends g_2 {
    public final l<Bitmap, k> callback;

    @Override
    public void b(Object obj, b_2 transition) {
        Bitmap resource = (Bitmap) obj;
        h_2.f(resource, "resource");
        this.callback.i(resource);
    }

    public BitmapTarget(l<? super Bitmap, k> callback, int width, int height) {
        super(width, height);
        this.callback = (l<Bitmap, k>) callback;
    }

    // The load was cleared, so the callback receives no bitmap.
    @Override
    public void c(Drawable drawable) {
        this.callback.i(null);
    }
}
