package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.avatar.ai.model.TaskState;
import app.avatar.ai.task.TaskItem;
import app.avatar.capture.OneShot;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;

public final class HostViewModel extends b.r.j0 {
    public final LiveData<Boolean> hasTasks;
    public final LiveData<Boolean> processing;
    public final AvatarAIRepository repository;
    public final LiveData<List<TaskItem>> taskListLive;
    public final LiveData<Boolean> taskListEmpty;
    public final b.r.v<Boolean> mutableProcessing;
    public final b.r.v<OneShot<TaskState>> mutableState;
    public final LiveData<List<AvatarAITaskPics>> rawTaskList;
    public final LiveData<OneShot<TaskState>> state;

    public final SharedPrefs spManager;

    public HostViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
        this.rawTaskList = avatarAIRepository.avatarAIDatabase.taskDao().getAllTaskPics();
        LiveData<List<TaskItem>> j0 = b.j.b.i_2.j0(this.rawTaskList, new TaskListSortMapper());

        e.p.b.h_2.e(j0, "switchMap(_taskListLive,\u2026 result\n        }\n\n    })");
        this.taskListLive = j0;
        LiveData<Boolean> s0 = b.j.b.i_2.j0(this.taskListLive, new TaskListNotEmptyMapper());

        e.p.b.h_2.e(s0, "switchMap(taskListLive, \u2026 result\n        }\n\n    })");
        this.hasTasks = s0;
        LiveData<Boolean> s02 = b.j.b.i_2.j0(this.taskListLive, new TaskListEmptyMapper());

        e.p.b.h_2.e(s02, "switchMap(taskListLive, \u2026n result\n        }\n    })");
        this.taskListEmpty = s02;
        this.mutableState = new b.r.v<>();

        this.mutableState.l(new OneShot(TaskState.Default.INSTANCE));
        this.state = this.mutableState;
        b.r.v<Boolean> vVar = new b.r.v<>();

        vVar.l(false);
        vVar.m(this.taskListLive, new VisibleItemsObserver(vVar));
        this.mutableProcessing = vVar;
        this.processing = this.mutableProcessing;
    }

    public final void removeCompletedTasks() {
        List<TaskItem> d2 = this.taskListLive.d();
        if (d2 != null) {
            for (TaskItem taskItem : d2) {
                TaskItem.TaskState taskState = taskItem.taskState;
                if (taskState != TaskItem.TaskState.Done && taskState != TaskItem.TaskState.Expired) {
                    continue;
                }
                if (!taskItem.consumed) {
                    AvatarAIRepository avatarAIRepository = this.repository;
                    String str = taskItem.taskId;
                    String str2 = AvatarAIRepository.LOG_TAG;
                    avatarAIRepository.consumePurchase(str, 3);
                }
            }
        }
    }
}
