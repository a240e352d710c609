/*
 * Reports the result of saving an image with a short toast. A non-null string counts as success
 * and null counts as failure; the value is not used for anything else.
 */
package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

public final class DownloadResultObserver implements Observer {

    public final AvatarAIResultPicDetailActivity activity;

    @Override
    public final void onChanged(Object it) {

        AvatarAIResultPicDetailActivity resultActivity = this.activity;
        // The observed value must be a String or null; any other type throws ClassCastException.
        String savedUri = (String)it;

        Toast.makeText(resultActivity,
                savedUri != null ? R.string.avatar_ai_result_detail_download_image_success : R.string.avatar_ai_save_failed, Toast.LENGTH_SHORT)
                .show();

    }

    public DownloadResultObserver( AvatarAIResultPicDetailActivity activity) {
        this.activity = activity;
    }
}
