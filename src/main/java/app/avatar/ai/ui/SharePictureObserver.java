package app.avatar.ai.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import app.avatar.capture.UriUtil;

public final class SharePictureObserver implements Observer {

    public final AvatarAIResultPicDetailActivity resultActivity;

    @Override
    public final void onChanged(Object it) {

        AvatarAIResultPicDetailActivity activity = this.resultActivity;
        String uriString = (String) it;
        activity.showLoading(false, "");
        if (uriString != null) {
            String text = activity.getString(R.string.avatar_ai_detail_share_desc);
            // UriUtil turns the stored string into a content Uri, which is what the receiving app
            // gets as the stream.
            Uri uri = UriUtil.toContentUri(activity, uriString);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            if (text.length() > 0) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            // The intent is started directly, without wrapping it in a chooser.
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.avatar_ai_save_failed, Toast.LENGTH_SHORT).show();
        }

    }

    public SharePictureObserver(AvatarAIResultPicDetailActivity activity) {
        this.resultActivity = activity;
    }
}
