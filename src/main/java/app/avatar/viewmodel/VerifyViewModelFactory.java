package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;

public final class VerifyViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;

    public final SharedPrefs spManager;

    public VerifyViewModelFactory(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
    }

    @Override // b.r.l0.b_2
    public <T extends b.r.j0> T a(Class<T> cls) {
        e.p.b.h_2.f(cls, "modelClass");
        if (cls.isAssignableFrom(VerifyViewModel.class)) {
            return (T) new VerifyViewModel(this.repository, this.spManager);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override // b.r.l0.b_2
    public b.r.j0 b(Class cls, b.r.q0.a extras) {
        return b.r.m0.b(this, cls, extras);
    }
}
