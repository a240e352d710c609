/*
 * Shows or hides the activity's loading overlay from a Boolean LiveData value.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

public final class LoadingVisibilityObserver implements Observer {
    public final AvatarAIActivity activity;

    public LoadingVisibilityObserver(AvatarAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIActivity activity = this.activity;
        Boolean visible = (Boolean) obj;
        // Comparing with Boolean.TRUE treats null as false, so a null value hides the overlay
        // instead of failing on unboxing.
        boolean show = Boolean.TRUE.equals(visible);
        LoadingView loadingView = activity.vLoading;
        // The message is reset to empty on every change, so the overlay never keeps text from an
        // earlier caller.
        loadingView.setMessage("");
        ViewGroup group = activity.vLoading;
        group.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
