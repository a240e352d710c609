package app.avatar.viewmodel;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIResultPackListViewModel", f = "AvatarAIResultPackListViewModel.kt", l = {71, 72, 77}, m = "saveSelectedItemList")
public final class ResultPackSaveContinuation extends e.n.k.a.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final ProfilePicViewModel viewModel;

    public ResultPackSaveContinuation(ProfilePicViewModel ProfilePicViewModel, e.n.d_2<? super ResultPackSaveContinuation> d_2Var) {
        super(d_2Var);
        this.viewModel = ProfilePicViewModel;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // flag the call as a resumption of the suspended function
        this.label |= 0x80000000;
        return ProfilePicViewModel.downloadAndCollectUrls(this.viewModel, null, this);
    }
}
