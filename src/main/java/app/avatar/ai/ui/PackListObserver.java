package app.avatar.ai.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.upload.grid.PackListAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import e.p.b.h_2;

import java.util.ArrayList;

public final class PackListObserver implements b.r.y {
    public final AvatarAIResultPackListActivity activity;

    public PackListObserver(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAIResultPackListActivity avatarAIResultPackListActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        AvatarAIResultPackListActivity companion = AvatarAIResultPackListActivity.Companion;
        h_2.f(avatarAIResultPackListActivity, "this$0");
        PackListAdapter packListAdapter = avatarAIResultPackListActivity.adapter;
        if (packListAdapter != null) {
            h_2.e(arrayList, "it");
            h_2.f(arrayList, "list");
            packListAdapter.selectedItems.clear();
            packListAdapter.selectedItems.addAll(arrayList);
            packListAdapter.a_5.b();
            int size = arrayList.size();
            TextView textView = avatarAIResultPackListActivity.selectedPhotoDesc;
            if (textView != null) {
                String str;
                if (size == 0) {
                    str = avatarAIResultPackListActivity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_zero);
                } else if (size == 1) {
                    str = avatarAIResultPackListActivity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_single);
                } else {
                    str = avatarAIResultPackListActivity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_multiple, Integer.valueOf(size));
                }
                textView.setText(str);
                boolean z = arrayList.size() > 0;
                ImageView imageView = avatarAIResultPackListActivity.saveButton;
                if (imageView != null) {
                    imageView.setEnabled(z);
                    ImageView imageView2 = avatarAIResultPackListActivity.shareButton;
                    if (imageView2 != null) {
                        imageView2.setEnabled(z);
                    } else {
                        h_2.m("_shareBtn");
                        throw null;
                    }
                } else {
                    h_2.m("_saveBtn");
                    throw null;
                }
            } else {
                h_2.m("_saveAndShareBottomDialogDesc");
                throw null;
            }
        } else {
            h_2.m("_adapter");
            throw null;
        }
    }
}
