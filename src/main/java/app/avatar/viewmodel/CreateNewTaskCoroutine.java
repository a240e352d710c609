package app.avatar.viewmodel;

import app.avatar.ai.model.TaskState;
import app.avatar.capture.OneShot;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIHostViewModel$createNewTask$1", f = "AvatarAIHostViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateNewTaskCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final HostViewModel viewModel;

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
        if (e.p.b.h_2.a(this.viewModel.mutableProcessing.d(), Boolean.TRUE)) {
            this.viewModel.removeCompletedTasks();
        } else {
            this.viewModel.mutableState.l(new OneShot<>(TaskState.Empty.INSTANCE));
        }
        return e.k.a;
    }

    public CreateNewTaskCoroutine(HostViewModel hostViewModel, e.n.d_2<? super CreateNewTaskCoroutine> d_2Var) {
        super(2, d_2Var);
        this.viewModel = hostViewModel;
    }

    @Override
    public final e.n.d_2<e.k> d(Object obj, e.n.d_2<?> d_2Var) {
        return (e.n.d_2<e.k>) (e.n.d_2) new CreateNewTaskCoroutine(this.viewModel, (e.n.d_2) d_2Var);
    }
}
