package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.List;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIUploadMorePhotosViewModel$addSelectedPhotos$1", f = "AvatarAIUploadMorePhotosViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddSelectedPhotosCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final List<String> photoPaths;
    public final AvatarAIPhotoSelectViewModel viewModel;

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
        List<AvatarAIPhotoSelectViewModel.PhotoWrapper> d2 = this.viewModel.photosLive.d();
        if (d2 == null) {
            d2 = new ArrayList<>();
        }
        List<String> list = this.photoPaths;
        ArrayList arrayList = new ArrayList(c.f.a.c.a.s(list, 10));
        for (String str : list) {
            arrayList.add(new AvatarAIPhotoSelectViewModel.PhotoWrapper(str, false, 2));
        }
        d2.addAll(arrayList);
        this.viewModel.photosLive.l(d2);
        return e.k.a;
    }

    public AddSelectedPhotosCoroutine(AvatarAIPhotoSelectViewModel avatarAIPhotoSelectViewModel, List<String> list, e.n.d_2<? super AddSelectedPhotosCoroutine> d_2Var) {
        super(2, d_2Var);
        this.viewModel = avatarAIPhotoSelectViewModel;
        this.photoPaths = list;
    }

    @Override
    public final e.n.d_2<e.k> d(Object obj, e.n.d_2<?> d_2Var) {
        return (e.n.d_2<e.k>) (e.n.d_2) new AddSelectedPhotosCoroutine(this.viewModel, this.photoPaths, (e.n.d_2) d_2Var);
    }
}
