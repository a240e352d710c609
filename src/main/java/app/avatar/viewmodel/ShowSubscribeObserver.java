package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;

public final class ShowSubscribeObserver implements b.r.y {
    public final b.r.v $this_apply;
    public final AvatarAIViewModel this$0;

    public ShowSubscribeObserver(b.r.v mediator, AvatarAIViewModel avatarAIViewModel) {
        this.$this_apply = mediator;
        this.this$0 = avatarAIViewModel;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        b.r.v $this_apply = this.$this_apply;
        AvatarAIViewModel this$0 = this.this$0;
        Boolean it = (Boolean) obj;
        e.p.b.h_2.f($this_apply, "$this_apply");
        e.p.b.h_2.f(this$0, "this$0");
        $this_apply.l(e.p.b.h_2.a(it, (Object) true) || e.p.b.h_2.a(this$0.avatarTaskStatus.d(), ViewState.Loading.INSTANCE));
    }
}
