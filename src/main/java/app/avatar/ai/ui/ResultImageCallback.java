package app.avatar.ai.ui;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import app.avatar.viewmodel.AvatarAIViewModel;

import java.io.File;

public final class ResultImageCallback implements ImageCapture.OnImageSavedCallback {
    public final AvatarAICameraFragment fragment;
    public final File file;

    public ResultImageCallback(AvatarAICameraFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        b.o.b.z activity = fragment.g0();
        c.c.a.g_2 requestBuilder = c.c.a.b_2.b(activity).t.c(activity).g();
        // Load the saved file as the request's model
        com.talrolor.dali.ai.artist.avatar.maker.R = file;
        requestBuilder.U = true;
        requestBuilder.g(c.c.a.l.s.k.a_5).s(true).B(new ImageTarget(fragment));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        AvatarAIViewModel viewModel = fragment.activityViewModel;
        viewModel.setLoading(false);
    }
}
