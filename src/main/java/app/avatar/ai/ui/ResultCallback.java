/*
 * Handles the camera permission result for the camera fragment: a grant starts the camera, and a
 * denial finishes the hosting activity.
 */
package app.avatar.ai.ui;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
    public final AvatarAICameraFragment fragment;

    public ResultCallback(AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        AvatarAICameraFragment fragment = this.fragment;
        // The result is unboxed directly, so a null Boolean would throw NullPointerException here.
        boolean granted = ((Boolean) obj).booleanValue();
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (granted) {
            fragment.startCamera();
        } else {
            fragment.requireActivity().finish();
        }
    }
}
