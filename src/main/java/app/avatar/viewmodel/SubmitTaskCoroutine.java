package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$submitTask$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitTaskCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final AvatarAIViewModel this$0;

    public SubmitTaskCoroutine(AvatarAIViewModel avatarAIViewModel, e.n.d_2<? super SubmitTaskCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final e.n.d_2<e.k> d(Object o, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new SubmitTaskCoroutine(this.this$0, (e.n.d_2) continuation);
    }

    @Override
    public Object h(Object o, Object o1) {
        return ((SubmitTaskCoroutine) d((f.a.c0) o, (e.n.d_2) o1)).l(e.k.a);
    }

    @Override
    public final Object l(Object o) {
        c.f.a.c.a.M0(o);
        this.this$0.mutableProcessing.l(Boolean.TRUE);
        this.this$0.avatarAIRepository.submitCurrentAvatarTask();
        this.this$0.mutableProcessing.l(Boolean.FALSE);
        return e.k.a;
    }
}
