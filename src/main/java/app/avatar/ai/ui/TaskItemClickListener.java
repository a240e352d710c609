/*
 * Handles taps on host task entries by logging a result-page click under the task's numbered title
 * and then opening AvatarAIResultPackListActivity with the task id and that title.
 */
package app.avatar.ai.ui;

import android.content.Intent;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.task.TaskItem;
import app.upload.grid.HostTaskAdapter;

public final class TaskItemClickListener implements HostTaskAdapter.OnHostTaskClickListener {

    public final AvatarAIHostActivity hostActivity;

    @Override
    public void onItemClick( TaskItem item) {
        // Expired tasks return here, before any logging or navigation happens.
        if (item.taskState == TaskItem.TaskState.Expired) {
            return;
        }
        // The title is built once from the task number and then used for both the analytics event
        // and the intent extra, so the two always match.
        String title = this.hostActivity.getString(R.string.avatar_ai_host_task_name, new Object[]{item.taskNum});
        AnalyticsTracker.INSTANCE.logResultPage("click", title);
        AvatarAIHostActivity context = this.hostActivity;
        String taskId = item.taskId;
        Intent intent = new Intent(context, AvatarAIResultPackListActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("title", title);
        this.hostActivity.startActivity(intent);
    }

    public TaskItemClickListener(AvatarAIHostActivity activity) {
        this.hostActivity = activity;
    }
}
