package app.avatar.ai.ui;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
    public final AvatarAICameraFragment fragment;

    public ResultCallback(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICameraFragment, "this$0");
        if (booleanValue) {
            avatarAICameraFragment.startCamera();
        } else {
            avatarAICameraFragment.requireActivity().finish();
        }
    }
}
