package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel", f = "AvatarAIViewModel.kt", l = {174}, m = "queryIAPAvatarAIProductDetails")
public final class QueryIapDetailsContinuation extends e.n.k.a.c_2 {
    public Object result;
    public int label;
    public final AvatarAIViewModel this$0;

    public QueryIapDetailsContinuation(AvatarAIViewModel avatarAIViewModel, e.n.d_2<? super QueryIapDetailsContinuation> continuation) {
        super((e.n.d_2) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final Object l(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return AvatarAIViewModel.queryIAPAvatarAIProductDetails(this.this$0, null, this);
    }
}
