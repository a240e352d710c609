/*
 * Handles the result of an activity launched for the upload photo fragment. Only RESULT_OK moves
 * the flow forward, by asking the shared view model to advance from this fragment. A cancelled or
 * any other result code is ignored, which leaves the user on the same step.
 */
package app.avatar.ai.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.avatar.viewmodel.AvatarAIViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCodeObserver implements ActivityResultCallback {
    public final UploadPhotoFragment owner;

    public ResultCodeObserver(UploadPhotoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        UploadPhotoFragment fragment = this.owner;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
            // activityViewModel must be assigned by the time an OK result arrives; otherwise an
            // uninitialized-property exception is thrown.
            AvatarAIViewModel avatarAIViewModel = fragment.activityViewModel;
            if (avatarAIViewModel != null) {
                avatarAIViewModel.moveToNextFrom(fragment);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                throw null;
            }
        }
    }
}
