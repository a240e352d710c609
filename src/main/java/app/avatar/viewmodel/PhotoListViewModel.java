package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.avatar.repo.AvatarAIRepository;

public final class PhotoListViewModel extends b.r.j0 {
    public final LiveData<List<String>> photos;
    public final AvatarAIRepository repository;

    public PhotoListViewModel(AvatarAIRepository avatarAIRepository) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;
        this.photos = avatarAIRepository.taskState.photoList;
    }
}
