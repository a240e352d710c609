package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIUploadMorePhotosViewModel$addSelectedPhotos$1", f = "AvatarAIUploadMorePhotosViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddSelectedPhotosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> photoPaths;
    public final AvatarAIPhotoSelectViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation d_2Var = (Continuation) obj2;
        if (d_2Var != null) {
            d_2Var.getContext();
        }
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<AvatarAIPhotoSelectViewModel.PhotoWrapper> d2 = this.viewModel.photosLive.getValue();
        if (d2 == null) {
            d2 = new ArrayList<>();
        }
        List<String> list = this.photoPaths;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            arrayList.add(new AvatarAIPhotoSelectViewModel.PhotoWrapper(str, false, 2));
        }
        d2.addAll(arrayList);
        this.viewModel.photosLive.setValue(d2);
        return Unit.INSTANCE;
    }

    public AddSelectedPhotosCoroutine(AvatarAIPhotoSelectViewModel avatarAIPhotoSelectViewModel, List<String> list, Continuation<? super AddSelectedPhotosCoroutine> d_2Var) {
        super(2, (Continuation) d_2Var);
        this.viewModel = avatarAIPhotoSelectViewModel;
        this.photoPaths = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_2Var) {
        return (Continuation<Unit>) (Continuation) new AddSelectedPhotosCoroutine(this.viewModel, this.photoPaths, (Continuation) d_2Var);
    }
}
