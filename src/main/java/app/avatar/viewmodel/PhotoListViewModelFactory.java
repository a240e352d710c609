/*
 * Supplies PhotoListViewModel instances to a ViewModelProvider, each built with the single
 * repository given to the factory and checked non-null at construction.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class PhotoListViewModelFactory implements ViewModelProvider.Factory {
    public final AvatarAIRepository repository;

    public PhotoListViewModelFactory(AvatarAIRepository avatarAIRepository) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for PhotoListViewModel or a supertype such as ViewModel; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PhotoListViewModel.class)) {
            return (T) new PhotoListViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
