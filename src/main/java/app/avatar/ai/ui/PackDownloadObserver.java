package app.avatar.ai.ui;

import android.widget.Toast;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import e.p.b.h_2;

import java.util.ArrayList;

public final class PackDownloadObserver implements b.r.y {
    public final AvatarAIResultPackListActivity activity;

    public PackDownloadObserver(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAIResultPackListActivity avatarAIResultPackListActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        AvatarAIResultPackListActivity companion = AvatarAIResultPackListActivity.Companion;
        h_2.f(avatarAIResultPackListActivity, "this$0");
        avatarAIResultPackListActivity.showLoading(false, "");
        avatarAIResultPackListActivity.onSaveFinished();
        h_2.e(arrayList, "it");
        Toast.makeText(avatarAIResultPackListActivity, !arrayList.isEmpty() ? R.string.avatar_ai_result_detail_download_image_success : R.string.avatar_ai_save_failed, 0).show();
    }
}
