package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;

public final class PhotoListViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;

    public PhotoListViewModelFactory(AvatarAIRepository avatarAIRepository) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;
    }

    @Override // b.r.l0.b_2
    public <T extends b.r.j0> T a(Class<T> cls) {
        e.p.b.h_2.f(cls, "modelClass");
        if (cls.isAssignableFrom(PhotoListViewModel.class)) {
            return (T) new PhotoListViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override // b.r.l0.b_2
    public b.r.j0 b(Class cls, b.r.q0.a extras) {
        return b.r.m0.b(this, cls, extras);
    }
}
