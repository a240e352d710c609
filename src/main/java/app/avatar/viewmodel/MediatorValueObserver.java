package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;

/**
 * Sets the value to whether the view state is Loading
 */
public final class MediatorValueObserver implements b.r.y {
    public final b.r.v $this_apply;

    public MediatorValueObserver(b.r.v $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        ViewState viewState = (ViewState) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        liveData.l(e.p.b.h_2.a(viewState, ViewState.Loading.INSTANCE));
    }
}
