package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PackDownloadObserver implements Observer {
    public final AvatarAIResultPackListActivity activity;

    public PackDownloadObserver(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIResultPackListActivity avatarAIResultPackListActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        AvatarAIResultPackListActivity companion = AvatarAIResultPackListActivity.Companion;
        Intrinsics.checkNotNullParameter(avatarAIResultPackListActivity, "this$0");
        avatarAIResultPackListActivity.showLoading(false, "");
        avatarAIResultPackListActivity.onSaveFinished();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Toast.makeText(avatarAIResultPackListActivity, !arrayList.isEmpty() ? R.string.avatar_ai_result_detail_download_image_success : R.string.avatar_ai_save_failed, 0).show();
    }
}
