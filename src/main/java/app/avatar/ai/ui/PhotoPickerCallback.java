package app.avatar.ai.ui;

import app.upload.grid.UploadPhotosAdapter;

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.RemovePhotoCoroutine;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

public final class PhotoPickerCallback implements UploadPhotosAdapter.PhotoActionListener {
    public final AvatarAIUploadMorePhotosActivity activity;

    public PhotoPickerCallback(AvatarAIUploadMorePhotosActivity activity) { this.activity = activity; }

    @Override
    public void onPlusClick() {
        b.a.m.c_2<b.a.m.f_2> launcher = activity.photoPickLauncher;
        b.a.m.g.e_2 mediaType = b.a.m.g.e_2.a;
        b.a.m.f_2 request = new b.a.m.f_2();
        request.a = mediaType;
        launcher.a(request, null);
    }

    @Override
    public void onDelete(int position) {
        AvatarAIPhotoSelectViewModel viewModel = activity.viewModel;

        c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, new RemovePhotoCoroutine(viewModel, position, null), 3, null);
    }
}
