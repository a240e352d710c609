/*
 * Checks the selected photo count before face detection. Fewer than the activity's minimum shows a
 * too-few toast whose wording depends on a remote-config A/B value, and more than MAX_PHOTO_COUNT
 * shows a too-many toast. A count in range logs "ck_face" and starts face detection in the view
 * model's scope, with no toast.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.DetectFacesCoroutineKt;
import app.remoteconfig.RemoteConfigHolder;
import app.util.MapUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UploadClickListener implements View.OnClickListener {
    public final AvatarAIUploadMorePhotosActivity activity;
    public UploadClickListener(AvatarAIUploadMorePhotosActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        AvatarAIUploadMorePhotosActivity activity = this.activity;
        List photos = activity.viewModel.photos.getValue();
        // A missing photo list counts as zero, so it always takes the too-few branch.
        int photosSize = photos != null ? photos.size() : 0;

        int message;

        // The limits bound the valid range inclusively: exactly the minimum, or exactly
        // MAX_PHOTO_COUNT, proceeds to detection.
        if (photosSize < activity.getMinPhotoCount())
        {
            // Stays "original" unless the lookup below succeeds, so any failure yields the default
            // wording.
            String collectPhotoType = "original";
            FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;

            if (remoteConfig != null)
            {
                // Registers "original" as the default for the key. setDefaultsAsync only starts
                // the work, and any exception it throws is swallowed so the toast is still shown.
                LinkedHashMap defaultValues = MapUtils.linkedMapOf("collect_photo_type_ab_test", "original");

                try
                {
                    remoteConfig.setDefaultsAsync(defaultValues);
                }
                catch (Throwable consumed)
                {
                }
            }

            // Read the A/B test value, falling back to "original" when the key is unknown
            try
            {
                Set<String> keys = RemoteConfigHolder.activeKeys;
                String value;
                // activeKeys gates the read, so a key the holder does not list is never fetched
                // from FirebaseRemoteConfig, even when an instance exists.
                if (keys != null ? keys.contains("collect_photo_type_ab_test") : false) {
                    FirebaseRemoteConfig config = RemoteConfigHolder.remoteConfig;
                    if (config != null) {
                        value = config.getString("collect_photo_type_ab_test");
                    } else {
                        value = "original";
                    }
                } else {
                    value = "original";
                }
                collectPhotoType = value;
            } catch (Throwable consumed) {}

            // Only the exact value "remove_selfie" switches to the alternate too-few message;
            // "original" or any unknown value gives the standard one.
            message = "remove_selfie".equals(collectPhotoType)
                    ? R.string.avatar_ai_upload_more_photos_type_remove_selfie_too_less_toast
                    : R.string.avatar_ai_upload_more_photos_too_less_toast;
        } else if (photosSize > AvatarAIUploadMorePhotosActivity.MAX_PHOTO_COUNT) {
            message = R.string.avatar_ai_upload_more_photos_too_much_toast;
        } else {
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "ck_face", null, null, 6);
            AvatarAIPhotoSelectViewModel viewModel = activity.viewModel;

            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DetectFacesCoroutineKt.detectFacesCoroutine(viewModel, cont));
            // Returning here skips the toast, which is shown only for out-of-range counts.
            return;
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
