/*
 * Shows or hides the creating screen's loading overlay each time the observed boolean value
 * changes.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;

public final class CreatingLoadingObserver implements Observer {
    public final AvatarAICreatingActivity activity;

    public CreatingLoadingObserver(AvatarAICreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAICreatingActivity activity = this.activity;
        Boolean visible = (Boolean) obj;
        ViewGroup loadingView = activity.vLoading;
        // Only an explicit true shows the overlay. False or a null value hides it with GONE, so
        // the overlay also gives up its layout space.
        loadingView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
