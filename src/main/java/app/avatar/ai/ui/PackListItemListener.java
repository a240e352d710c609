/*
 * Handles the two callbacks from the pack list adapter. A position click opens the picture detail
 * screen for the activity's task at that position. Selecting an item toggles it in the view
 * model's profile picture list and republishes the list.
 */
package app.avatar.ai.ui;

import android.content.Intent;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.avatar.model.AvatarAIPics;
import app.avatar.viewmodel.ProfilePicViewModel;
import app.upload.grid.PackListAdapter;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PackListItemListener implements PackListAdapter.PackSelectionListener {
    public final AvatarAIResultPackListActivity activity;

    public PackListItemListener(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(int position) {
        AvatarAIResultPackListActivity activity = this.activity;
        // taskId must be set before the list is clickable; otherwise the click throws
        // UninitializedPropertyAccessException.
        String taskId = activity.taskId;
        if (taskId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskId");
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            Intent intent = new Intent(activity, AvatarAIResultPicDetailActivity.class);
            // The Intent carries the task id under "task_id" and the clicked index under
            // "position".
            intent.putExtra("task_id", taskId);
            intent.putExtra("position", position);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onItemSelect(AvatarAIPics item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ProfilePicViewModel viewModel = this.activity.viewModel;
        Unit unit = null;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(item, "item");
            ArrayList<AvatarAIPics> pics = viewModel._profilePics.getValue();
            if (pics != null) {
                // This toggles membership by equals. For example, with [A, B], selecting B leaves
                // [A] and selecting C gives [A, C].
                if (pics.contains(item)) {
                    pics.remove(item);
                } else {
                    pics.add(item);
                }
                // The same list instance is set again after being changed in place. setValue still
                // notifies observers, and it must run on the main thread.
                viewModel._profilePics.setValue(pics);
                unit = Unit.INSTANCE;
            }
            // unit stays null only when the LiveData held no list, so a new list containing just
            // this item is published.
            if (unit == null) {
                MutableLiveData profilePics = viewModel._profilePics;
                AvatarAIPics[] elements = {item};
                Intrinsics.checkNotNullParameter(elements, "elements");
                profilePics.setValue(CollectionsKt.arrayListOf(elements));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
