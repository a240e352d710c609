package app.avatar.ai.ui;

import android.content.Intent;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.avatar.model.AvatarAIPics;
import app.avatar.viewmodel.ProfilePicViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PackListItemListener implements ResultPackAdapters.PackListAdapter.PackSelectionListener {
    public final AvatarAIResultPackListActivity activity;

    public PackListItemListener(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override
    public void onPositionClick(int position) {
        AvatarAIResultPackListActivity activity = this.activity;
        String taskId = activity.taskId;
        if (taskId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskId");
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            Intent intent = new Intent(activity, AvatarAIResultPicDetailActivity.class);
            intent.putExtra("task_id", taskId);
            intent.putExtra("position", position);
            b.t.a.g0(this.activity, intent);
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
            ArrayList<AvatarAIPics> pics = viewModel.mutableProfilePics.d();
            if (pics != null) {
                if (pics.contains(item)) {
                    pics.remove(item);
                } else {
                    pics.add(item);
                }
                viewModel.mutableProfilePics.l(pics);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                b.r.x profilePics = viewModel.mutableProfilePics;
                AvatarAIPics[] elements = {item};
                Intrinsics.checkNotNullParameter(elements, "elements");
                profilePics.l(new ArrayList<>(new e.l.c_2(elements, true)));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
