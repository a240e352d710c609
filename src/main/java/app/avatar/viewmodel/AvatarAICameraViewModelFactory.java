/*
 * Supplies AvatarAICameraViewModel instances to the ViewModel provider.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * 工厂类
 */
public final class AvatarAICameraViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // No class check is made, so any modelClass gets a new AvatarAICameraViewModel cast
        // unchecked to T.
        return (T) new AvatarAICameraViewModel();
    }
}
