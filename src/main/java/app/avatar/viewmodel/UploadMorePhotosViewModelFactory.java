/*
 * Supplies AvatarAIPhotoSelectViewModel instances to a ViewModelProvider, each built with the
 * repository and face detector given to the factory. Both are checked non-null at construction, so
 * create never passes a null dependency.
 */
package app.avatar.viewmodel;

import app.avatar.capture.FaceDetector;
import app.avatar.repo.AvatarAIRepository;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class UploadMorePhotosViewModelFactory implements ViewModelProvider.Factory {
    public final FaceDetector faceDetectUtil;
    public final AvatarAIRepository repository;

    public UploadMorePhotosViewModelFactory(AvatarAIRepository avatarAIRepository, FaceDetector faceDetector) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(faceDetector, "faceDetectUtil");
        this.repository = avatarAIRepository;
        this.faceDetectUtil = faceDetector;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for AvatarAIPhotoSelectViewModel or a supertype such as ViewModel; any other
        // requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(AvatarAIPhotoSelectViewModel.class)) {
            return (T) new AvatarAIPhotoSelectViewModel(this.repository, this.faceDetectUtil);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
