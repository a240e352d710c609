/*
 * Turns each new task list into one intro state posted to the view model's introStateLive. A task
 * still in progress wins, then a failed task, and otherwise the default state is used. Each chosen
 * state is wrapped in a new OneShot.
 */
package app.avatar.viewmodel;

import app.avatar.ai.model.TaskState;
import app.avatar.ai.task.TaskItem;
import app.avatar.capture.OneShot;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the intro state when the task list changes
 */
public final class TaskListObserver implements Observer {
    public final AvatarAIIntroViewModel this$0;

    public TaskListObserver(AvatarAIIntroViewModel avatarAIIntroViewModel) {
        this.this$0 = avatarAIIntroViewModel;
    }

    @Override
    public final void onChanged(Object o) {
        AvatarAIIntroViewModel avatarAIIntroViewModel = this.this$0;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(avatarAIIntroViewModel, "this$0");
        // A null list posts nothing and leaves the previous intro state in place, while an empty
        // list falls through to Default.
        if (list != null) {
            ArrayList inProgressTasks = new ArrayList();
            for (Object item : list) {
                TaskItem taskItem = (TaskItem) item;
                if (taskItem.taskState == TaskItem.TaskState.InProgress) {
                    inProgressTasks.add(item);
                }
            }
            // The first in-progress task in list order is used. For [Failed a, InProgress b,
            // InProgress c] the state carries b's id, and the failed scan is skipped.
            if (!inProgressTasks.isEmpty()) {
                avatarAIIntroViewModel.introStateLive.setValue(new OneShot<>(new TaskState.WithTaskId(((TaskItem) inProgressTasks.get(0)).taskId)));
                return;
            }
            ArrayList failedTasks = new ArrayList();
            for (Object item : list) {
                TaskItem taskItem = (TaskItem) item;
                if (taskItem.taskState == TaskItem.TaskState.Failed) {
                    failedTasks.add(item);
                }
            }
            if (!failedTasks.isEmpty()) {
                avatarAIIntroViewModel.introStateLive.setValue(new OneShot<>(new TaskState.WithTaskId(((TaskItem) failedTasks.get(0)).taskId)));
            } else {
                // Reached when no task is in progress or failed, including lists whose tasks are
                // all in other states.
                avatarAIIntroViewModel.introStateLive.setValue(new OneShot<>(TaskState.Default.INSTANCE));
            }
        }
    }
}
