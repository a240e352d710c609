/*
 * Keeps the pack list screen in step with the current selection list. Each update replaces the
 * adapter's selected items and redraws the grid so the check marks match. It then rewrites the
 * description by count and enables the save and share buttons only when at least one picture is
 * selected. Every view it touches must already be assigned on the activity; otherwise it throws an
 * uninitialized-property exception.
 */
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

    public PackListObserver(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIResultPackListActivity activity = this.activity;
        ArrayList selectedPics = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The adapter must be assigned before the first update; otherwise the exception below is
        // thrown.
        PackListAdapter adapter = activity.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(selectedPics, "it");
            Intrinsics.checkNotNullParameter(selectedPics, "list");
            // Clearing before addAll replaces the selection rather than merging it, so deselected
            // pictures lose their check marks. The whole grid is redrawn because the changed
            // positions are not tracked.
            adapter.selectedItems.clear();
            adapter.selectedItems.addAll(selectedPics);
            adapter.notifyDataSetChanged();
            int size = selectedPics.size();
            TextView descView = activity.selectedPhotoDesc;
            if (descView != null) {
                String desc;
                // Three wordings: size 0 uses the zero text, size 1 the single text, and any
                // larger size, such as 4, passes 4 into the formatted multiple text.
                if (size == 0) {
                    desc = activity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_zero);
                } else if (size == 1) {
                    desc = activity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_single);
                } else {
                    desc = activity.getString(R.string.avatar_ai_result_pack_list_save_and_share_desc_multiple, Integer.valueOf(size));
                }
                descView.setText(desc);
                // Both buttons share this flag, so an empty selection disables save and share
                // together.
                boolean hasSelection = selectedPics.size() > 0;
                ImageView saveButton = activity.saveButton;
                if (saveButton != null) {
                    saveButton.setEnabled(hasSelection);
                    ImageView shareButton = activity.shareButton;
                    if (shareButton != null) {
                        shareButton.setEnabled(hasSelection);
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
