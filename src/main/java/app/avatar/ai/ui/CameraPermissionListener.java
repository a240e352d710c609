/*
 * Handles the camera permission request result: a grant advances the flow from the prepare screen
 * through the shared view model, while a refusal only shows a short error toast and leaves the
 * user on that screen.
 */
package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import app.avatar.viewmodel.AvatarAIViewModel;

public final class CameraPermissionListener implements ActivityResultCallback {
    public final AvatarAiPrepareFragment host;
    public CameraPermissionListener(AvatarAiPrepareFragment host) { this.host = host; }
    @Override
    public final void onActivityResult(Object result) {
        AvatarAiPrepareFragment host = this.host;
        // The permission contract delivers a Boolean; the cast and unboxing throw if the result is
        // null or of another type.
        final boolean granted = ((Boolean)result).booleanValue();
        if (granted) {
            AvatarAIViewModel activityViewModel = host.viewModel;
            activityViewModel.moveToNextFrom(host);
        } else {
            Toast.makeText(host.requireActivity(), R.string.avatar_ai_prepare_get_photo_permission_error, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
