package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.billing.BillingManager;

public final class AvatarAISubscribeViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;
    public final BillingManager iapManager;

    public AvatarAISubscribeViewModelFactory(AvatarAIRepository avatarAIRepository, BillingManager googleIapManager) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(googleIapManager, "googleIapManager");
        this.repository = avatarAIRepository;
        this.iapManager = googleIapManager;
    }

    @Override
    public <T extends b.r.j0> T a(Class<T> modelClass) {
        e.p.b.h_2.f(modelClass, "modelClass");
        return (T) new SubscribeViewModel(repository, iapManager);
    }

    @Override
    public b.r.j0 b(Class modelClass, b.r.q0.a extras) {
        return b.r.m0.b(this, modelClass, extras);
    }
}
