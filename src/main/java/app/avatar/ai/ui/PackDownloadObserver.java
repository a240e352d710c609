/*
 * Reacts to each new list of saved items. It hides the loading indicator, lets the activity run
 * its post-save step, and then shows a short toast chosen by whether the list holds anything.
 */
package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PackDownloadObserver implements Observer {
    public final AvatarAIResultPackListActivity activity;

    public PackDownloadObserver(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIResultPackListActivity activity = this.activity;
        ArrayList saved = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showLoading(false, "");
        activity.onSaveFinished();
        // A null list fails this check, after loading has been hidden but before any toast
        // appears.
        Intrinsics.checkNotNullExpressionValue(saved, "it");
        // A non-empty list picks the success text. An empty list, for example when nothing was
        // saved, picks the failure text.
        Toast.makeText(activity, !saved.isEmpty() ? R.string.avatar_ai_result_detail_download_image_success : R.string.avatar_ai_save_failed, Toast.LENGTH_SHORT).show();
    }
}
