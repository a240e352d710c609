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

/**
 * 服务简介页面的数据模型
 */
public final class AvatarAIIntroViewModel extends b.r.j0 {

    public final AvatarAIRepository repository;
    public final SharedPrefs spManager;

    public final LiveData<List<AvatarAITaskPics>> taskListLive;
    public final LiveData<List<TaskItem>> taskListWithIndexLive;

    public final b.r.v<OneShot<TaskState>> introStateLive;

    public final LiveData<OneShot<TaskState>> introState;

    public AvatarAIIntroViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs spManager) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(spManager, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = spManager;

        LiveData<List<AvatarAITaskPics>> taskListLive = repository.database.taskDao().getTaskListLive();
        this.taskListLive = taskListLive;

        LiveData<List<TaskItem>> taskListWithIndexLive = b.j.b.i_2.j0(
                taskListLive,
                new b.c.a.c.a() {
                    @Override
                    public final Object a(Object obj) {
                        List<AvatarAITaskPics> it = (List<AvatarAITaskPics>) obj;
                        b.r.x<List<TaskItem>> result = new b.r.x<>();
                        if (it != null) {
                            List<AvatarAITaskPics> $this$mapIndexed$iv = it;
                            int index$iv = 0;
                            Collection destination$iv$iv = new ArrayList(c.f.a.c.a.s($this$mapIndexed$iv, 10));
                            for (Object item$iv$iv : $this$mapIndexed$iv) {
                                if (index$iv < 0) {
                                    e.l.e_2.m();
                                    throw null;
                                }
                                AvatarAITaskPics p1 = (AvatarAITaskPics) item$iv$iv;
                                destination$iv$iv.add(TaskItem.fromTaskPics(p1, ++index$iv));
                            }
                            result.l((List) destination$iv$iv);
                        }
                        return result;
                    }
                });
        e.p.b.h_2.e(taskListWithIndexLive, "switchMap(_taskListLive,… result\n        }\n\n    })");
        this.taskListWithIndexLive = taskListWithIndexLive;

        b.r.v<OneShot<TaskState>> introStateLive = new b.r.v<>();
        this.introStateLive = introStateLive;
        this.introState = introStateLive;

        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            e.p.b.h_2.m("sharedPreferences");
            throw null;
        }
        boolean isIntroductionShown = sharedPreferences
                .getBoolean("pref_avatar_ai_introduction_has_shown", false);
        if (!isIntroductionShown) {
            ((b.r.x) this.introState).l(new OneShot<>(TaskState.Empty.INSTANCE));
        } else {
            ((b.r.v) this.introState).m(this.taskListWithIndexLive, new TaskListObserver(this));
        }
    }
}
