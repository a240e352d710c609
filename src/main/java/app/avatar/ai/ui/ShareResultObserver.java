/*
 * Handles the list of image paths produced by a share. It first hides the loading overlay and
 * tells the activity the share is done. It then opens the system share sheet with every image as a
 * content URI, or shows a save-failed toast when the list is empty.
 */
package app.avatar.ai.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.avatar.capture.UriUtil;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import java.util.ArrayList;

public final class ShareResultObserver implements Observer {
    public final AvatarAIResultPackListActivity activity;

    public ShareResultObserver(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIResultPackListActivity activity = this.activity;
        ArrayList list = (ArrayList) obj;
        // Both steps run before the branch, so the success path and the empty path each leave the
        // screen idle.
        activity.showLoading(false, "");
        activity.onShareCompleted();
        if (!list.isEmpty()) {
            String text = activity.getString(R.string.avatar_ai_result_pack_share_desc);
            ArrayList uris = new ArrayList<>();
            for (String uriString : (ArrayList<String>) list) {
                // Each path string becomes a content URI through UriUtil so other apps can open
                // it. For example, three paths give three URIs in the STREAM extra.
                uris.add(UriUtil.toContentUri(activity, uriString));
            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            // The text extra is added only when the share description resource is non-empty.
            if (text.length() > 0) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.avatar_ai_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
