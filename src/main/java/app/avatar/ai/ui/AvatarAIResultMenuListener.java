/*
 * Handles the picture-detail toolbar menu. Share and download both pass the current picture's URL
 * to the activity's loadPicture, with the boolean telling the two apart, and each logs its action.
 */
package app.avatar.ai.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.model.AvatarAIPics;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAIResultMenuListener implements Toolbar.OnMenuItemClickListener {

    public final AvatarAIResultPicDetailActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AvatarAIResultPicDetailActivity detailActivity = activity;
        Intrinsics.checkNotNullParameter(detailActivity, "this$0");
        int itemId = item.getItemId();
        // Share shows a loading hint before loading and logs no style. Without a current item it
        // does nothing.
        if (itemId == R.id.share) {
            AvatarAIPics currentItemData = detailActivity.getCurrentItemData();
            if (currentItemData == null) {
                return false;
            }
            String loadingHint = detailActivity.getString(R.string.avatar_ai_share_loading_hint);
            Intrinsics.checkNotNullExpressionValue(loadingHint, "getString(R.string.avatar_ai_share_loading_hint)");
            detailActivity.showLoading(true, loadingHint);
            detailActivity.loadPicture(currentItemData.url, true);
            AnalyticsTracker.INSTANCE.logPackDetail("share", null);
            // Share returns false and download returns true whatever happened, so the two differ
            // in whether the click counts as consumed.
            return false;
        } else if (itemId != R.id.download) {
            return false;
        } else {
            AvatarAIPics currentItemData = detailActivity.getCurrentItemData();
            // Download shows no loading state, and a missing item still returns true.
            if (currentItemData != null) {
                detailActivity.loadPicture(currentItemData.url, false);
                AnalyticsTracker.INSTANCE.logPackDetail("download", currentItemData.style);
            }
            return true;
        }
    }

    public AvatarAIResultMenuListener(AvatarAIResultPicDetailActivity detailActivity) {
        activity = detailActivity;
    }
}
