package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;

public final class StepEqualsMapper implements b.c.a.c.a {
    public static final StepEqualsMapper INSTANCE = new StepEqualsMapper();

    @Override // b.c.a.c.a
    public final Object a(Object obj) {
        ViewState it = (ViewState) obj;
        String tag = AvatarAIViewModel.TAG;
        return new b.r.x(Boolean.valueOf(e.p.b.h_2.a(it, ViewState.Empty.INSTANCE)));
    }
}
