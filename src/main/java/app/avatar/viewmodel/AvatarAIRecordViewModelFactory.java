/*
 * Builds AvatarAIViewModel instances from the preferences manager and repository given at
 * construction plus the RemoteConfigHolder singleton, so every created view model uses the same
 * three objects.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

/**
 * 工厂类
 */
public final class AvatarAIRecordViewModelFactory implements ViewModelProvider.Factory {
    public final SharedPrefs spManager;
    public final AvatarAIRepository avatarAIRepository;

    public AvatarAIRecordViewModelFactory(SharedPrefs spManager, AvatarAIRepository avatarAIRepository) {
        Intrinsics.checkNotNullParameter(spManager, "spManager");
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        this.spManager = spManager;
        this.avatarAIRepository = avatarAIRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes only when the requested class is AvatarAIViewModel or a supertype of it; asking
        // for ViewModel.class passes, while an unrelated class throws.
        if (!modelClass.isAssignableFrom(AvatarAIViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // RemoteConfigHolder is read at each call and is not stored in the factory.
        return (T) new AvatarAIViewModel(spManager, avatarAIRepository, RemoteConfigHolder.INSTANCE);
    }
}
