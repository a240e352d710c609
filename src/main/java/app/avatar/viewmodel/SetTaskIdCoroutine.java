package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAICreatingViewModel$setTaskId$1", f = "AvatarAICreatingViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTaskIdCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final AvatarAITaskViewModel viewModel;
    public final String taskId;

    @Override
    public Object h(Object obj, Object obj2) {
        e.n.d_2 d_2Var = (e.n.d_2) obj2;
        if (d_2Var != null) {
            d_2Var.c();
        }
        return l(e.k.a);
    }

    @Override
    public final Object l(Object obj) {
        c.f.a.c.a.M0(obj);
        this.viewModel.taskIdLive.l(this.taskId);
        return e.k.a;
    }

    public SetTaskIdCoroutine(AvatarAITaskViewModel avatarAITaskViewModel, String str, e.n.d_2<? super SetTaskIdCoroutine> d_2Var) {
        super(2, d_2Var);
        this.viewModel = avatarAITaskViewModel;
        this.taskId = str;
    }

    @Override
    public final e.n.d_2<e.k> d(Object obj, e.n.d_2<?> d_2Var) {
        return (e.n.d_2<e.k>) (e.n.d_2) new SetTaskIdCoroutine(this.viewModel, this.taskId, (e.n.d_2) d_2Var);
    }
}
