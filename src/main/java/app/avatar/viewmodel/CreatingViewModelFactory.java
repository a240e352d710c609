package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;

public final class CreatingViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;

    public CreatingViewModelFactory(AvatarAIRepository avatarAIRepository) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        this.repository = avatarAIRepository;
    }

    @Override // b.r.l0.b_2
    public <T extends b.r.j0> T a(Class<T> cls) {
        e.p.b.h_2.f(cls, "modelClass");
        if (cls.isAssignableFrom(AvatarAITaskViewModel.class)) {
            return (T) new AvatarAITaskViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override // b.r.l0.b_2
    public b.r.j0 b(Class cls, b.r.q0.a extras) {
        return b.r.m0.b(this, cls, extras);
    }
}
