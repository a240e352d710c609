/*
 * Derives task-list state for a host screen from the repository's task table. Rows from
 * selectTasks feed rawTaskList, which TaskListSortMapper turns into numbered, reversed TaskItems
 * in taskListLive. hasTasks and taskListEmpty are both derived from that sorted list, and the
 * unconsumed-tasks flag follows it through VisibleItemsObserver. state and hasUnconsumedTasks are
 * the same objects as their mutable fields, typed as LiveData for readers. removeCompletedTasks
 * reads the current sorted list to consume finished tasks.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.avatar.ai.model.TaskState;
import app.avatar.ai.task.TaskItem;
import app.avatar.capture.OneShot;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;

public final class HostViewModel extends ViewModel {
    public final LiveData<Boolean> hasTasks;
    public final LiveData<Boolean> hasUnconsumedTasks;
    public final AvatarAIRepository repository;
    public final LiveData<List<TaskItem>> taskListLive;
    public final LiveData<Boolean> taskListEmpty;
    /**
     * Starts at false; later values come from VisibleItemsObserver on each taskListLive change.
     */
    public final MediatorLiveData<Boolean> mutableHasUnconsumedTasks;
    public final MediatorLiveData<OneShot<TaskState>> mutableState;
    public final LiveData<List<AvatarAITaskPics>> rawTaskList;
    public final LiveData<OneShot<TaskState>> state;

    public final SharedPrefs spManager;

    public HostViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
        this.rawTaskList = avatarAIRepository.avatarAIDatabase.getAvatarAIDao().selectTasks();
        // switchMap asks the mapper for a new LiveData on each raw list and follows only the
        // latest one. Like all LiveData chains here, it updates only while something observes it.
        LiveData<List<TaskItem>> taskList = Transformations.switchMap(this.rawTaskList, new TaskListSortMapper());

        Intrinsics.checkNotNullExpressionValue(taskList, "switchMap(_taskListLive,\u2026 result\n        }\n\n    })");
        this.taskListLive = taskList;
        // For any list passed on, the two mappers give opposite booleans, so hasTasks and
        // taskListEmpty always disagree once both hold values.
        LiveData<Boolean> hasTasks = Transformations.switchMap(this.taskListLive, new TaskListNotEmptyMapper());

        Intrinsics.checkNotNullExpressionValue(hasTasks, "switchMap(taskListLive, \u2026 result\n        }\n\n    })");
        this.hasTasks = hasTasks;
        LiveData<Boolean> taskListEmpty = Transformations.switchMap(this.taskListLive, new TaskListEmptyMapper());

        Intrinsics.checkNotNullExpressionValue(taskListEmpty, "switchMap(taskListLive, \u2026n result\n        }\n    })");
        this.taskListEmpty = taskListEmpty;
        this.mutableState = new MediatorLiveData<>();

        // The initial Default state is set here, so the first observer of state always receives a
        // value.
        this.mutableState.setValue(new OneShot(TaskState.Default.INSTANCE));
        this.state = this.mutableState;
        MediatorLiveData<Boolean> hasUnconsumedTasks = new MediatorLiveData<>();

        hasUnconsumedTasks.setValue(false);
        hasUnconsumedTasks.addSource(this.taskListLive, new VisibleItemsObserver(hasUnconsumedTasks));
        this.mutableHasUnconsumedTasks = hasUnconsumedTasks;
        this.hasUnconsumedTasks = this.mutableHasUnconsumedTasks;
    }

    /**
     * For each item that is Done or Expired and not yet consumed, consumePurchase is called with
     * its taskId and 3; all other items are skipped. For example, Done/unconsumed, Done/consumed
     * and Expired/unconsumed give two calls. Nothing happens while taskListLive holds no list,
     * which includes the case where it has never been observed.
     */
    public final void removeCompletedTasks() {
        List<TaskItem> taskItems = this.taskListLive.getValue();
        if (taskItems != null) {
            for (TaskItem taskItem : taskItems) {
                TaskItem.TaskState taskState = taskItem.taskState;
                if (taskState != TaskItem.TaskState.Done && taskState != TaskItem.TaskState.Expired) {
                    continue;
                }
                if (!taskItem.consumed) {
                    AvatarAIRepository avatarAIRepository = this.repository;
                    String taskId = taskItem.taskId;
                    avatarAIRepository.consumePurchase(taskId, 3);
                }
            }
        }
    }
}
