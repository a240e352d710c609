package app.avatar.ai.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.upload.grid.PackListAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PackListObserver implements Observer {
    public final AvatarAIResultPackListActivity activity;

    public PackListObserver(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIResultPackListActivity avatarAIResultPackListActivity = this.activity;
        ArrayList arrayList = (ArrayList) obj;
        AvatarAIResultPackListActivity companion = AvatarAIResultPackListActivity.Companion;
        Intrinsics.checkNotNullParameter(avatarAIResultPackListActivity, "this$0");
        PackListAdapter packListAdapter = avatarAIResultPackListActivity.adapter;
        if (packListAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            Intrinsics.checkNotNullParameter(arrayList, "list");
            packListAdapter.selectedItems.clear();
            packListAdapter.selectedItems.addAll(arrayList);
            packListAdapter.notifyDataSetChanged();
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
                        Intrinsics.throwUninitializedPropertyAccessException("_shareBtn");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_saveBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_saveAndShareBottomDialogDesc");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_adapter");
            throw null;
        }
    }
}
