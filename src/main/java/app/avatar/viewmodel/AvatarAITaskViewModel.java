package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.ai.task.TaskResult;
import app.avatar.ai.task.ViewState;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.repo.AvatarAIRepository;

public final class AvatarAITaskViewModel extends b.r.j0 {
    public final b.r.x<String> taskIdLive;
    public final b.r.v<Boolean> loadingLive;
    public final b.r.v<Boolean> successLive;
    public final LiveData<AvatarAITaskPics> taskLive;

    public final AvatarAIRepository repository;

    public final LiveData<ViewState> statusLive;
    public final LiveData<Boolean> loading;
    public final LiveData<Boolean> success;
    public final LiveData<Integer> progressLive;
    public final LiveData<TaskResult> resultLive;

    public AvatarAITaskViewModel(AvatarAIRepository avatarAIRepository) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;

        b.r.x<String> taskIdLiveData = new b.r.x<>();
        this.taskIdLive = taskIdLiveData;
        LiveData<AvatarAITaskPics> taskLiveData = b.j.b.i_2.j0(
                taskIdLiveData,
                new b.c.a.c.a() {
                    @Override
                    public final Object a(Object obj) {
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
                        return new b.r.x();
                    }
                });
        e.p.b.h_2.e(taskLiveData, "switchMap(_taskIdLive, o…e(input)\n        }\n    })");
        this.taskLive = taskLiveData;
        LiveData<ViewState> liveData = avatarAIRepository.taskState.viewStateLive;
        this.statusLive = liveData;
        b.r.v<Boolean> mediator = new b.r.v<>();
        mediator.l(false);
        mediator.m(liveData, new MediatorValueObserver(mediator));
        this.loadingLive = mediator;
        this.loading = mediator;

        b.r.v<Boolean> mediator2 = new b.r.v<>();
        mediator2.l(false);
        mediator2.m(this.statusLive, new ViewModelStateObserver(mediator2, this));
        mediator2.m(this.taskLive, new FailedStateObserver(mediator2, this));
        mediator2.m(this.loading, new ButtonStateObserver(mediator2, this));
        this.successLive = mediator2;
        this.success = mediator2;

        LiveData<Integer> progressLiveData = b.j.b.i_2.j0(
                this.taskLive,
                new b.c.a.c.a() {
                    @Override
                    public final Object a(Object obj) {
                        AvatarAITaskPics it = (AvatarAITaskPics) obj;
                        b.r.x result = new b.r.x();
                        if (it != null) {
                            result.l(it.task.progress);
                        }
                        return result;
                    }
                });
        e.p.b.h_2.e(progressLiveData, "switchMap(_taskLive, obj…n result\n        }\n    })");
        this.progressLive = progressLiveData;
        LiveData<TaskResult> resultLiveData = b.j.b.i_2.j0(
                this.taskLive,
                new b.c.a.c.a() {
                    @Override
                    public final Object a(Object obj) {
                        AvatarAITaskPics it = (AvatarAITaskPics) obj;
                        b.r.x result = new b.r.x();
                        if (it != null) {
                            result.l(it.task.avatarTaskResult);
                        }
                        return result;
                    }
                });
        e.p.b.h_2.e(resultLiveData, "switchMap(_taskLive, obj… result\n        }\n\n    })");
        this.resultLive = resultLiveData;
    }
}
