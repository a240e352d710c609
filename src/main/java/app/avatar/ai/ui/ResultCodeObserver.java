package app.avatar.ai.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.avatar.viewmodel.AvatarAIViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCodeObserver implements ActivityResultCallback {
    public final UploadPhotoFragment owner;

    public ResultCodeObserver(UploadPhotoFragment uploadPhotoFragment) {
        this.owner = uploadPhotoFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        UploadPhotoFragment uploadPhotoFragment = this.owner;
        ActivityResult result = (ActivityResult) obj;
        UploadPhotoFragment companion = UploadPhotoFragment.Companion;
        Intrinsics.checkNotNullParameter(uploadPhotoFragment, "this$0");
        if (result.getResultCode() == -1) {
            AvatarAIViewModel avatarAIViewModel = uploadPhotoFragment.activityViewModel;
            if (avatarAIViewModel != null) {
                avatarAIViewModel.moveToNextFrom(uploadPhotoFragment);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                throw null;
            }
        }
    }
}
