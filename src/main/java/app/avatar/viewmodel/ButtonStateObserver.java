package app.avatar.viewmodel;

import app.avatar.ai.task.TaskResult;
import app.avatar.ai.task.ViewState;

/**
 * True when the observed flag is not set and the view state is Empty
 * or the task status is Failed
 */
public final class ButtonStateObserver implements b.r.y {
    public final b.r.v $this_apply;
    public final AvatarAITaskViewModel this$0;

    public ButtonStateObserver(b.r.v $this_apply, AvatarAITaskViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        AvatarAITaskViewModel avatarAITaskViewModel = this.this$0;
        Boolean bool = (Boolean) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        e.p.b.h_2.f(avatarAITaskViewModel, "this$0");
        liveData.l(!e.p.b.h_2.a(bool, Boolean.TRUE) &&
                (e.p.b.h_2.a(avatarAITaskViewModel.statusLive.d(), ViewState.Empty.INSTANCE) ||
                        ((avatarAITaskViewModel.taskLive.d() == null ? null : avatarAITaskViewModel.taskLive.d().task) != null ? avatarAITaskViewModel.taskLive.d().task.status : null) == TaskResult.Failed));
    }
}
