package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;

/**
 * 工厂类
 */
public final class AvatarAIIntroViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;
    public final SharedPrefs spManager;

    public AvatarAIIntroViewModelFactory(AvatarAIRepository avatarAIRepository, SharedPrefs spManager) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(spManager, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = spManager;
    }

    @Override
    public <T extends b.r.j0> T a(Class<T> modelClass) {
        e.p.b.h_2.f(modelClass, "modelClass");
        if (!modelClass.isAssignableFrom(AvatarAIIntroViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new AvatarAIIntroViewModel(repository, spManager);
    }

    @Override
    public b.r.j0 b(Class modelClass, b.r.q0.a extras) {
        return b.r.m0.b(this, modelClass, extras);
    }
}
