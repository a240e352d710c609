package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$detectingFace$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class DetectingFaceCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final boolean $detected;
    public final AvatarAIViewModel this$0;

    public DetectingFaceCoroutine(AvatarAIViewModel avatarAIViewModel, boolean detected, e.n.d_2<? super DetectingFaceCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.this$0 = avatarAIViewModel;
        this.$detected = detected;
    }

    @Override
    public final e.n.d_2<e.k> d(Object o, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new DetectingFaceCoroutine(this.this$0, this.$detected, (e.n.d_2) continuation);
    }

    @Override
    public Object h(Object o, Object o1) {
        return ((DetectingFaceCoroutine) d((f.a.c0) o, (e.n.d_2) o1)).l(e.k.a);
    }

    @Override
    public final Object l(Object o) {
        c.f.a.c.a.M0(o);
        this.this$0.mutableCameraReady.l(this.$detected);
        return e.k.a;
    }
}
