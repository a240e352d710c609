/*
 * On the get-photo button, logs the "get_pt" event. It advances the flow at once when the camera
 * permission is already held, and otherwise asks for it and leaves the next step to the launcher's
 * result callback.
 */
package app.avatar.ai.ui;

import android.content.pm.PackageManager;
import android.view.View;


import androidx.core.content.ContextCompat;
import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;

public final class PhotoPermissionClickListener implements View.OnClickListener {
    public final AvatarAiPrepareFragment host;
    public PhotoPermissionClickListener(AvatarAiPrepareFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        AvatarAiPrepareFragment host = this.host;
        AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "get_pt", null, null, 6);
        // Any state other than granted leads to a new request, including a denial on an earlier
        // request.
        if (ContextCompat.checkSelfPermission(host.requireActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            host.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
        } else {
            AvatarAIViewModel activityViewModel = host.viewModel;
            activityViewModel.moveToNextFrom(host);
        }
    }
}
