package app.avatar.ai.ui;

import app.avatar.viewmodel.HostViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

public final class ConsentObserver implements b.r.y {
    public final AvatarAIHostActivity activity;

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAIHostActivity avatarAIHostActivity = this.activity;
        Boolean bool = (Boolean) obj;
        AvatarAIHostActivity avatarAIHostActivity2 = AvatarAIHostActivity.Companion;
        e.p.b.h_2.f(avatarAIHostActivity, "this$0");
        if (e.p.b.h_2.a(bool, Boolean.TRUE)) {
            HostViewModel hostViewModel = avatarAIHostActivity.viewModel;
            if (hostViewModel == null) {
                e.p.b.h_2.m("viewModel");
                throw null;
            }
            hostViewModel.removeCompletedTasks();
        }
    }

    public ConsentObserver(AvatarAIHostActivity avatarAIHostActivity) {
        this.activity = avatarAIHostActivity;
    }
}
