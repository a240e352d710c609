/*
 * Appends a list of photo paths to the photo list held in a view model's photosLive, as a
 * coroutine body that finishes without ever suspending. create builds a fresh instance bound to
 * the same view model and paths, and invoke runs the body at once with Unit as the resumed value.
 */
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
    // Paths to add; each one becomes one PhotoWrapper, in list order.
    public final List<String> photoPaths;
    public final AvatarAIPhotoSelectViewModel viewModel;

    // The first argument is ignored and create is not called, so the body runs on this same
    // instance and the result is always Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        if (continuation != null) {
            continuation.getContext();
        }
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; nothing else from it is used.
        ResultKt.throwOnFailure(obj);
        // The current list is changed in place and then set again, so new items land at its end.
        // For example, 3 existing photos plus 2 paths gives 5. A null value starts a new empty
        // list instead.
        List<AvatarAIPhotoSelectViewModel.PhotoWrapper> photos = this.viewModel.photosLive.getValue();
        if (photos == null) {
            photos = new ArrayList<>();
        }
        List<String> list = this.photoPaths;
        ArrayList newPhotos = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String photoPath : list) {
            newPhotos.add(new AvatarAIPhotoSelectViewModel.PhotoWrapper(photoPath, false, 2));
        }
        photos.addAll(newPhotos);
        // LiveData.setValue must be called on the main thread, so this body has to be resumed
        // there.
        this.viewModel.photosLive.setValue(photos);
        return Unit.INSTANCE;
    }

    // The arity 2 given to the superclass matches the two arguments of invoke.
    public AddSelectedPhotosCoroutine(AvatarAIPhotoSelectViewModel avatarAIPhotoSelectViewModel, List<String> photoPaths, Continuation<? super AddSelectedPhotosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = avatarAIPhotoSelectViewModel;
        this.photoPaths = photoPaths;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddSelectedPhotosCoroutine(this.viewModel, this.photoPaths, (Continuation) continuation);
    }
}
