/*
 * Builds the state for a task progress screen from a task id set into taskIdLive. The id selects
 * the task record from the repository. progressLive and resultLive read the remaining minutes and
 * the status from that record. loading follows the repository's view state. success combines view
 * state, task record and loading through three observers. Nothing tied to the task emits until
 * taskIdLive gets a non-empty id.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.ai.task.TaskResult;
import app.avatar.ai.task.ViewState;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.repo.AvatarAIRepository;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;

public final class AvatarAITaskViewModel extends ViewModel {
    public final MutableLiveData<String> taskIdLive;
    public final MediatorLiveData<Boolean> loadingLive;
    public final MediatorLiveData<Boolean> successLive;
    public final LiveData<AvatarAITaskPics> taskLive;

    public final AvatarAIRepository repository;

    public final LiveData<ViewState> statusLive;
    public final LiveData<Boolean> loading;
    public final LiveData<Boolean> success;
    public final LiveData<Integer> progressLive;
    public final LiveData<TaskResult> resultLive;

    public AvatarAITaskViewModel(AvatarAIRepository avatarAIRepository) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;

        // Holds the id of the task to show. Callers set it; the constructor does not.
        MutableLiveData<String> taskIdLiveData = new MutableLiveData<>();
        this.taskIdLive = taskIdLiveData;
        // A null or empty id maps to a new LiveData that never gets a value, so taskLive and
        // everything built on it stay silent until a real id arrives. Each new id drops the
        // previous repository source.
        LiveData<AvatarAITaskPics> taskLiveData = Transformations.switchMap(
                taskIdLiveData,
                new Function() {
                    @Override
                    public final Object apply(Object obj) {
                        String taskId = (String) obj;
                        boolean isEmpty;
                        if (taskId != null) {
                            if (taskId.length() == 0) {
                                isEmpty = true;
                            } else {
                                isEmpty = false;
                            }
                            if (!isEmpty) {
                                return repository.getTaskPicsLive(taskId);
                            }
                        }
                        return new MutableLiveData();
                    }
                });
        Intrinsics.checkNotNullExpressionValue(taskLiveData, "switchMap(_taskIdLive, o…e(input)\n        }\n    })");
        this.taskLive = taskLiveData;
        LiveData<ViewState> viewStateLive = avatarAIRepository.taskState.state;
        this.statusLive = viewStateLive;
        MediatorLiveData<Boolean> loadingMediator = new MediatorLiveData<>();
        // Starts as false, so observers see "not loading" before the view state first emits.
        loadingMediator.setValue(false);
        loadingMediator.addSource(viewStateLive, new MediatorValueObserver(loadingMediator));
        this.loadingLive = loadingMediator;
        this.loading = loadingMediator;

        MediatorLiveData<Boolean> successMediator = new MediatorLiveData<>();
        // Starts as false and is then recomputed each time one of its three sources changes.
        successMediator.setValue(false);
        successMediator.addSource(this.statusLive, new ViewModelStateObserver(successMediator, this));
        // taskLive and loading are assigned above because they are passed in as sources here and
        // on the next line.
        successMediator.addSource(this.taskLive, new FailedStateObserver(successMediator, this));
        successMediator.addSource(this.loading, new ButtonStateObserver(successMediator, this));
        this.successLive = successMediator;
        this.success = successMediator;

        // Gives the remaining minutes of the current task. A null task gives a LiveData with no
        // value rather than a null value.
        LiveData<Integer> progressLiveData = Transformations.switchMap(
                this.taskLive,
                new Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AvatarAITaskPics it = (AvatarAITaskPics) obj;
                        MutableLiveData result = new MutableLiveData();
                        if (it != null) {
                            result.setValue(it.task.remainTimeMin);
                        }
                        return result;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(progressLiveData, "switchMap(_taskLive, obj…n result\n        }\n    })");
        this.progressLive = progressLiveData;
        // Uses the same pattern for the task status, exposed as TaskResult.
        LiveData<TaskResult> resultLiveData = Transformations.switchMap(
                this.taskLive,
                new Function() {
                    @Override
                    public final Object apply(Object obj) {
                        AvatarAITaskPics it = (AvatarAITaskPics) obj;
                        MutableLiveData result = new MutableLiveData();
                        if (it != null) {
                            result.setValue(it.task.status);
                        }
                        return result;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(resultLiveData, "switchMap(_taskLive, obj… result\n        }\n\n    })");
        this.resultLive = resultLiveData;
    }
}
