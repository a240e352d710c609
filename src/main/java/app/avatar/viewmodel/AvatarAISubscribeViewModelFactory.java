/*
 * Builds AvatarAISubscribeViewModel instances around the repository and billing manager given at
 * construction.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.billing.BillingManager;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class AvatarAISubscribeViewModelFactory implements ViewModelProvider.Factory {
    public final AvatarAIRepository repository;
    public final BillingManager iapManager;

    /**
     * Null arguments throw here, and the same two objects are then handed to every view model this
     * factory creates.
     */
    public AvatarAISubscribeViewModelFactory(AvatarAIRepository avatarAIRepository, BillingManager googleIapManager) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(googleIapManager, "googleIapManager");
        this.repository = avatarAIRepository;
        this.iapManager = googleIapManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // No class check is made, so any requested class receives an AvatarAISubscribeViewModel
        // cast unchecked to T.
        return (T) new AvatarAISubscribeViewModel(repository, iapManager);
    }
}
