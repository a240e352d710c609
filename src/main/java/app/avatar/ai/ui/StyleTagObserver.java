/*
 * Copies each new style tag string that is observed into the text view for the style tag on the
 * result detail screen.
 */
package app.avatar.ai.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

public final class StyleTagObserver implements Observer {
    public final AvatarAIResultPicDetailActivity activity;

    public StyleTagObserver(AvatarAIResultPicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIResultPicDetailActivity activity = this.activity;
        // The cast assumes the observed value is a String. A null value is passed straight to
        // setText.
        String styleTag = (String) obj;
        TextView styleTagTv = activity.styleTagTv;
        styleTagTv.setText(styleTag);
    }
}
