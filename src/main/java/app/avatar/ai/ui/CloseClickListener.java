/*
 * Closes the result picture detail screen whenever the view this listener is attached to is
 * clicked.
 */
package app.avatar.ai.ui;

import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final AvatarAIResultPicDetailActivity activity;

    public CloseClickListener(AvatarAIResultPicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishing the activity removes it from the back stack.
        this.activity.finish();
    }
}
