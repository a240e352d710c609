package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;

/**
 * True while the view state is Loading or a task is being processed
 */
public final class EnabledStateObserver implements b.r.y {
    public final b.r.v $this_apply;
    public final AvatarAIViewModel this$0;

    public EnabledStateObserver(b.r.v $this_apply, AvatarAIViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        AvatarAIViewModel avatarAIViewModel = this.this$0;
        ViewState viewState = (ViewState) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        e.p.b.h_2.f(avatarAIViewModel, "this$0");
        liveData.l(e.p.b.h_2.a(viewState, ViewState.Loading.INSTANCE) || e.p.b.h_2.a(avatarAIViewModel.mutableProcessing.d(), Boolean.TRUE));
    }
}
