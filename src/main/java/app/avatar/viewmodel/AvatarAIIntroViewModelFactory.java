/*
 * Builds AvatarAIIntroViewModel instances from a repository and a preferences manager fixed at
 * construction, so each created view model shares these same two objects.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

/**
 * 工厂类
 */
public final class AvatarAIIntroViewModelFactory implements ViewModelProvider.Factory {
    public final AvatarAIRepository repository;
    public final SharedPrefs spManager;

    /**
     * Both arguments are required; a null throws here at once rather than later, when a view model
     * is created.
     */
    public AvatarAIIntroViewModelFactory(AvatarAIRepository avatarAIRepository, SharedPrefs spManager) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = spManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes for AvatarAIIntroViewModel or any supertype of it, such as ViewModel; a subclass
        // or an unrelated class is rejected.
        if (!modelClass.isAssignableFrom(AvatarAIIntroViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new AvatarAIIntroViewModel(repository, spManager);
    }
}
