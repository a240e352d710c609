/*
 * Builds the state for the service introduction screen from the task table and a stored flag. Task
 * rows from the DAO are renumbered into TaskItem lists starting at 1. If the introduction has not
 * been shown yet, introState gets a single Empty event at once. Otherwise it follows the numbered
 * task list through TaskListObserver. The static SharedPrefs.sharedPreferences must be set before
 * construction, or the constructor throws.
 */
package app.avatar.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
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
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

/**
 * 服务简介页面的数据模型
 */
public final class AvatarAIIntroViewModel extends ViewModel {

    public final AvatarAIRepository repository;
    public final SharedPrefs spManager;

    public final LiveData<List<AvatarAITaskPics>> taskListLive;
    public final LiveData<List<TaskItem>> taskListWithIndexLive;

    public final MediatorLiveData<OneShot<TaskState>> introStateLive;

    public final LiveData<OneShot<TaskState>> introState;

    public AvatarAIIntroViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs spManager) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = spManager;

        // This is a LiveData from the DAO, and the numbered lists below are rebuilt each time it
        // emits.
        LiveData<List<AvatarAITaskPics>> taskListLive = repository.avatarAIDatabase.getAvatarAIDao().selectTasks();
        this.taskListLive = taskListLive;

        // Each emitted list becomes a fresh LiveData holding the numbered items. A null list gives
        // a LiveData with no value, so observers of taskListWithIndexLive get nothing for it.
        LiveData<List<TaskItem>> taskListWithIndexLive = Transformations.switchMap(
                taskListLive,
                new Function() {
                    @Override
                    public final Object apply(Object obj) {
                        List<AvatarAITaskPics> it = (List<AvatarAITaskPics>) obj;
                        MutableLiveData<List<TaskItem>> result = new MutableLiveData<>();
                        if (it != null) {
                            List<AvatarAITaskPics> $this$mapIndexed$iv = it;
                            int index$iv = 0;
                            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv, 10));
                            for (Object item$iv$iv : $this$mapIndexed$iv) {
                                // Guards the counter against int overflow on very long lists.
                                if (index$iv < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                AvatarAITaskPics taskPics = (AvatarAITaskPics) item$iv$iv;
                                // The pre-increment numbers items from 1, so three tasks become
                                // items 1, 2 and 3.
                                destination$iv$iv.add(TaskItem.fromTaskPics(taskPics, ++index$iv));
                            }
                            result.setValue((List) destination$iv$iv);
                        }
                        return result;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(taskListWithIndexLive, "switchMap(_taskListLive,… result\n        }\n\n    })");
        this.taskListWithIndexLive = taskListWithIndexLive;

        MediatorLiveData<OneShot<TaskState>> introStateLive = new MediatorLiveData<>();
        this.introStateLive = introStateLive;
        this.introState = introStateLive;

        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        // Reading the flag before the shared instance is set fails here with an
        // uninitialized-property exception.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        boolean isIntroductionShown = sharedPreferences
                .getBoolean("pref_avatar_ai_introduction_has_shown", false);
        // The flag is read only here, once. A later change to it does not move this instance's
        // introState to the other path. The added source delivers only while introState has an
        // active observer.
        if (!isIntroductionShown) {
            ((MutableLiveData) this.introState).setValue(new OneShot<>(TaskState.Empty.INSTANCE));
        } else {
            ((MediatorLiveData) this.introState).addSource(this.taskListWithIndexLive, new TaskListObserver(this));
        }
    }
}
