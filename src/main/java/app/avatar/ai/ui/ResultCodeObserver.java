package app.avatar.ai.ui;

import app.avatar.viewmodel.AvatarAIViewModel;

import e.p.b.h_2;

public final class ResultCodeObserver implements b.a.m.b_2 {
    public final UploadPhotoFragment owner;

    public ResultCodeObserver(UploadPhotoFragment uploadPhotoFragment) {
        this.owner = uploadPhotoFragment;
    }

    @Override // b.a.m.b_2
    public final void a(Object obj) {
        UploadPhotoFragment uploadPhotoFragment = this.owner;
        b.a.m.a result = (b.a.m.a) obj;
        UploadPhotoFragment companion = UploadPhotoFragment.Companion;
        h_2.f(uploadPhotoFragment, "this$0");
        if (result.m == -1) {
            AvatarAIViewModel avatarAIViewModel = uploadPhotoFragment.activityViewModel;
            if (avatarAIViewModel != null) {
                avatarAIViewModel.moveToNextFrom(uploadPhotoFragment);
            } else {
                h_2.m("activityViewModel");
                throw null;
            }
        }
    }
}
