package app.avatar.ai.ui;

import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.QueryIapDetailsCoroutine;

public final class PurchaseResultObserver implements b.a.m.b_2 {
    public final AvatarAICheckoutFragment host;
    public PurchaseResultObserver(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void a(Object t) {
        AvatarAICheckoutFragment host = this.host;
        b.a.m.a result = (b.a.m.a)t;
        AvatarAICheckoutFragment it = AvatarAICheckoutFragment.Companion;
        if (result.m == -1) {
            AvatarAIViewModel activityViewModel = host.activityViewModel;
            c.f.a.c.a.f0(b.j.b.i_2.H(activityViewModel), null, null, new QueryIapDetailsCoroutine(activityViewModel, null), 3, null);
        }
    }
}
