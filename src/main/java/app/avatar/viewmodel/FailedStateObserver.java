package app.avatar.viewmodel;

import app.avatar.ai.task.TaskResult;
import app.avatar.model.AvatarAITaskPics;

/**
 * True when not loading and the task status is Failed
 */
public final class FailedStateObserver implements b.r.y {
    public final b.r.v $this_apply;
    public final AvatarAITaskViewModel this$0;

    public FailedStateObserver(b.r.v $this_apply, AvatarAITaskViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        AvatarAITaskViewModel avatarAITaskViewModel = this.this$0;
        AvatarAITaskPics avatarAITaskPics = (AvatarAITaskPics) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        e.p.b.h_2.f(avatarAITaskViewModel, "this$0");
        liveData.l(!e.p.b.h_2.a(avatarAITaskViewModel.loadingLive.d(), Boolean.TRUE) && ((avatarAITaskPics == null ? null : avatarAITaskPics.task) != null ? avatarAITaskPics.task.status : null) == TaskResult.Failed);
    }
}
