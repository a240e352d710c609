package app.avatar.ai.ui;

import android.util.Rational;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import b.d.b.g3;
import b.d.b.h3;
import b.d.b.j3;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBindTask implements Runnable {
    public final c.f.b.a.a.a cameraProviderFuture;
    public final AvatarAICameraFragment fragment;

    public CameraBindTask(c.f.b.a.a.a providerFuture, AvatarAICameraFragment cameraFragment) {
        this.cameraProviderFuture = providerFuture;
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        try {
            Future providerFuture = this.cameraProviderFuture;
            AvatarAICameraFragment cameraFragment = this.fragment;
            AvatarAICameraFragment companion = AvatarAICameraFragment.Companion;
            Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
            Object obj = providerFuture.get();
            Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
            b.d.c.f_2 cameraProvider = (b.d.c.f_2) obj;

            FrameLayout previewForWidth = cameraFragment.vPreview;
            if (previewForWidth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int width = previewForWidth.getWidth();
            FrameLayout previewForHeight = cameraFragment.vPreview;
            if (previewForHeight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int height = previewForHeight.getHeight();
            Rational rational = new Rational(width, height);
            b.j.b.i_2.j(rational, "The crop aspect ratio must be set.");
            j3 viewPort = new j3(1, rational, 0, 0);
            Intrinsics.checkNotNullExpressionValue(viewPort, "Builder(\n               \u2026N_0\n            ).build()");
            b.d.b.v2 preview = new b.d.b.v2.b_2().c();
            Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n                .build()");
            FrameLayout previewForDisplay = cameraFragment.vPreview;
            if (previewForDisplay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            int rotation;
            if (previewForDisplay.getDisplay() == null) {
                rotation = 0;
            } else {
                FrameLayout previewForRotation = cameraFragment.vPreview;
                if (previewForRotation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                    throw null;
                }
                rotation = previewForRotation.getDisplay().getRotation();
            }
            b.d.b.i2.g_2 captureBuilder = new b.d.b.i2.g_2();
            captureBuilder.a_5.F(b.d.b.m3.e1.y, b.d.b.m3.y0.c_2.OPTIONAL, 1);
            captureBuilder.a_5.F(b.d.b.m3.j1.f, b.d.b.m3.y0.c_2.OPTIONAL, Integer.valueOf(rotation));
            b.d.b.i2 builtCapture = captureBuilder.c();
            Intrinsics.checkNotNullExpressionValue(builtCapture, "Builder()\n              \u2026\n                .build()");
            cameraFragment.imageCapture = builtCapture;
            ArrayList<g3> useCases = new ArrayList<>();
            ArrayList<b.d.b.s1> effects = new ArrayList<>();
            useCases.add(preview);
            b.d.b.i2 imageCapture = cameraFragment.imageCapture;
            if (imageCapture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                throw null;
            }
            useCases.add(imageCapture);
            b.j.b.i_2.f(!useCases.isEmpty(), "UseCase must not be empty.");
            h3 useCaseGroup = new h3(viewPort, useCases, effects);
            Intrinsics.checkNotNullExpressionValue(useCaseGroup, "Builder()\n              \u2026\n                .build()");

            LinkedHashSet<b.d.b.v1> filters = new LinkedHashSet<>();
            filters.add(new b.d.b.m3.n1(0));
            b.d.b.x1 selector = new b.d.b.x1(filters);
            Intrinsics.checkNotNullExpressionValue(selector, "Builder()\n              \u2026\n                .build()");

            PreviewView previewView = cameraFragment.vPreview;
            if (previewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vPreview");
                throw null;
            }
            preview.D(previewView.getSurfaceProvider());
            try {
                cameraProvider.b();
                cameraProvider.a(cameraFragment.getCameraSelector(), selector, useCaseGroup);
            } catch (Exception e) {
                cameraFragment.requireActivity().finish();
            }
            cameraFragment.cameraReady = true;
            cameraFragment.onCameraBound();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exceptions of Future.get() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
