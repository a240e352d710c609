package app.avatar.ai.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ImageTarget extends c.c.a.p.j.c_2 {
    public final AvatarAICameraFragment fragment;

    public ImageTarget(AvatarAICameraFragment fragment) {
        super(512, 512);
        this.fragment = fragment;
    }

    @Override
    public void b(Object resource, c.c.a.p.k.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        c.f.a.c.a.f0(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SaveBitmapCoroutine(fragment, bitmap, null), 3, null);
    }

    @Override
    public void i(Drawable placeholder) {}
}
