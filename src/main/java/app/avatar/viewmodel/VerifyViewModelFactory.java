/*
 * Supplies VerifyViewModel instances to a ViewModelProvider, each built with the repository and
 * shared preferences given to the factory. Both are checked non-null at construction.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class VerifyViewModelFactory implements ViewModelProvider.Factory {
    public final AvatarAIRepository repository;

    public final SharedPrefs spManager;

    public VerifyViewModelFactory(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for VerifyViewModel or a supertype such as ViewModel; every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(VerifyViewModel.class)) {
            return (T) new VerifyViewModel(this.repository, this.spManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
