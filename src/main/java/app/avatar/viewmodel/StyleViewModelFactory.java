/*
 * Supplies a ViewModelProvider with AvatarAIResultPicDetailViewModel instances built from the two
 * repositories and the task id fixed at construction. As a result, every view model this factory
 * creates is bound to that same task.
 */
package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.ProfilePicRepo;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class StyleViewModelFactory implements ViewModelProvider.Factory {
    public final AvatarAIRepository repository;
    public final ProfilePicRepo profilePicRepo;
    public final String taskId;

    public StyleViewModelFactory(AvatarAIRepository avatarAIRepository, ProfilePicRepo profilePicRepo, String taskId) {
        // Any null argument is rejected here before a field is assigned, so the factory never
        // holds a null dependency.
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        Intrinsics.checkNotNullParameter(profilePicRepo, "profilePicDataRepo");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.repository = avatarAIRepository;
        this.profilePicRepo = profilePicRepo;
        this.taskId = taskId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked. The cast to T is unchecked, so the object returned is
        // an AvatarAIResultPicDetailViewModel whatever class is requested.
        return (T) new AvatarAIResultPicDetailViewModel(this.repository, this.profilePicRepo, this.taskId);
    }
}
