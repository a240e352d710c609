/*
 * Copies each published task list into the host activity's adapter, replacing its whole contents
 * and redrawing every row.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import java.util.List;

import app.upload.grid.HostTaskAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Host 首页订阅任务列表更新事件
 */
public final class TaskListObserver implements Observer {

    public final AvatarAIHostActivity hostActivity;

    @Override
    public final void onChanged(Object value) {
        AvatarAIHostActivity host = this.hostActivity;
        List taskList = (List)value;

        HostTaskAdapter adapter = host.taskListAdapter;
        // This throws if the adapter has not been assigned yet, so the activity must set
        // taskListAdapter before this observer can fire.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskListAdapter");
        }

        // Clearing first ensures that rows from the previous list never linger after an update.
        adapter.items.clear();
        adapter.items.addAll(taskList);
        adapter.notifyDataSetChanged();
    }

    public TaskListObserver( AvatarAIHostActivity activity) {
        this.hostActivity = activity;
    }
}
