/*
 * Hands the repository's task-state photo list to observers as read-only LiveData, sharing the
 * repository's own object, so anything posted there reaches them.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.avatar.repo.AvatarAIRepository;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoListViewModel extends ViewModel {
    public final LiveData<List<String>> photos;
    public final AvatarAIRepository repository;

    public PhotoListViewModel(AvatarAIRepository avatarAIRepository) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;
        // The reference is read once, at construction; if taskState is later replaced, this field
        // keeps the old LiveData.
        this.photos = avatarAIRepository.taskState.photos;
    }
}
