package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;

/**
 * 工厂类
 */
public final class AvatarAIRecordViewModelFactory implements b.r.l0.b_2 {
    public final SharedPrefs spManager;
    public final AvatarAIRepository avatarAIRepository;

    public AvatarAIRecordViewModelFactory(SharedPrefs spManager, AvatarAIRepository avatarAIRepository) {
        e.p.b.h_2.f(spManager, "spManager");
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        this.spManager = spManager;
        this.avatarAIRepository = avatarAIRepository;
    }

    @Override
    public <T extends b.r.j0> T a(Class<T> modelClass) {
        e.p.b.h_2.f(modelClass, "modelClass");
        if (!modelClass.isAssignableFrom(AvatarAIViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new AvatarAIViewModel(spManager, avatarAIRepository, RemoteConfigHolder.INSTANCE);
    }

    @Override
    public b.r.j0 b(Class modelClass, b.r.q0.a extras) {
        return b.r.m0.b(this, modelClass, extras);
    }
}
