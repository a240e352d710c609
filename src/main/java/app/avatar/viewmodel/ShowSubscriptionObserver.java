package app.avatar.viewmodel;

public final class ShowSubscriptionObserver implements b.r.y {
    public final b.r.v $this_apply;
    public final AvatarAIViewModel this$0;

    public ShowSubscriptionObserver(b.r.v mediator, AvatarAIViewModel avatarAIViewModel) {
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
        $this_apply.l(this$0.remoteConfig.getBoolean("show_subscription", false) && !e.p.b.h_2.a(it, (Object) true));
    }
}
