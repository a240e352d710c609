/*
 * Reacts to photo detection results. A Failure state shows the loading view carrying the failure's
 * message, and any other non-null state hides it. A null value changes nothing, so the view keeps
 * its current visibility.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

public final class LoadingObserver implements Observer {
    public final AvatarAIUploadMorePhotosActivity activity;
    public LoadingObserver(AvatarAIUploadMorePhotosActivity activity) { this.activity = activity; }
    @Override
    public final void onChanged(Object t) {
        AvatarAIUploadMorePhotosActivity activity = this.activity;
        AvatarAIPhotoSelectViewModel.DetectResult state = (AvatarAIPhotoSelectViewModel.DetectResult)t;
        if (state != null) {
            boolean show = false;
            if (state instanceof AvatarAIPhotoSelectViewModel.DetectResult.Failure) {
                LoadingView loadingView = activity._vLoading;

                int code = ((AvatarAIPhotoSelectViewModel.DetectResult.Failure)state).code;
                // A zero code means no string resource, so an empty message is set instead of
                // calling getString with an invalid id.
                loadingView.setMessage(code != 0 ? activity.getString(code) : "");
                show = true;
            }

            activity.setLoadingVisible(show);
        }
    }
}
