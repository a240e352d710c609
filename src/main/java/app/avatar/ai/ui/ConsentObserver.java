package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.viewmodel.HostViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentObserver implements Observer {
    public final AvatarAIHostActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIHostActivity avatarAIHostActivity = this.activity;
        Boolean bool = (Boolean) obj;
        AvatarAIHostActivity avatarAIHostActivity2 = AvatarAIHostActivity.Companion;
        Intrinsics.checkNotNullParameter(avatarAIHostActivity, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            HostViewModel hostViewModel = avatarAIHostActivity.viewModel;
            if (hostViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            hostViewModel.removeCompletedTasks();
        }
    }

    public ConsentObserver(AvatarAIHostActivity avatarAIHostActivity) {
        this.activity = avatarAIHostActivity;
    }
}
