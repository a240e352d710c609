package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAISubscribeViewModel", f = "AvatarAISubscribeViewModel.kt", l = 96, m = "querySubscriptionDetails")
public final class QuerySubscriptionDetailsContinuation extends e.n.k.a.c_2 {
    public int label;
    public Object result;
    public final SubscribeViewModel viewModel;

    public QuerySubscriptionDetailsContinuation(SubscribeViewModel subscribeViewModel, e.n.d_2<? super QuerySubscriptionDetailsContinuation> continuation) {
        super((e.n.d_2) continuation);
        this.viewModel = subscribeViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubscribeViewModel.queryProductDetails(this.viewModel, null, this);
    }
}
