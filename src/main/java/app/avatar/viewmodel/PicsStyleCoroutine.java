package app.avatar.viewmodel;

import app.avatar.model.AvatarAITaskPics;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIResultPicDetailViewModel$getPicsStyle$1", f = "AvatarAIResultPicDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PicsStyleCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final AvatarAIResultPicDetailViewModel this$0;
    public final int $position;

    public PicsStyleCoroutine(AvatarAIResultPicDetailViewModel resultPicDetailViewModel, int position, e.n.d_2<? super PicsStyleCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.this$0 = resultPicDetailViewModel;
        this.$position = position;
    }

    @Override
    public final e.n.d_2<e.k> d(Object o, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new PicsStyleCoroutine(this.this$0, this.$position, (e.n.d_2) continuation);
    }

    @Override
    public Object h(Object o, Object o1) {
        return ((PicsStyleCoroutine) d((f.a.c0) o, (e.n.d_2) o1)).l(e.k.a);
    }

    @Override
    public final Object l(Object o) {
        c.f.a.c.a.M0(o);
        AvatarAITaskPics taskPics = this.this$0.avatarTask.d();
        if (taskPics != null) {
            AvatarAIResultPicDetailViewModel resultPicDetailViewModel = this.this$0;
            int position = this.$position;
            if (!taskPics.pics.isEmpty() && position < taskPics.pics.size()) {
                resultPicDetailViewModel.mutableEditPath.l(taskPics.pics.get(position).path);
            }
        }
        return e.k.a;
    }
}
