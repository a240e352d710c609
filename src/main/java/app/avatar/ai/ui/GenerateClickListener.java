package app.avatar.ai.ui;

import android.view.View;

import app.avatar.viewmodel.ProfilePicViewModel;
import app.avatar.viewmodel.SaveSelectedItemsCoroutine;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import e.p.b.h_2;

public final class GenerateClickListener implements View.OnClickListener {
    public final AvatarAIResultPackListActivity activity;

    public GenerateClickListener(AvatarAIResultPackListActivity avatarAIResultPackListActivity) {
        this.activity = avatarAIResultPackListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AvatarAIResultPackListActivity avatarAIResultPackListActivity = this.activity;
        AvatarAIResultPackListActivity companion = AvatarAIResultPackListActivity.Companion;
        h_2.f(avatarAIResultPackListActivity, "this$0");
        avatarAIResultPackListActivity.showLoading(true, "");
        ProfilePicViewModel profilePicViewModel = avatarAIResultPackListActivity.viewModel;
        if (profilePicViewModel != null) {
            h_2.f(avatarAIResultPackListActivity, "context");
            c.f.a.c.a.f0(b.j.b.i_2.H(profilePicViewModel), null, null, new SaveSelectedItemsCoroutine(profilePicViewModel, avatarAIResultPackListActivity, null), 3, null);
            return;
        }
        h_2.m("viewModel");
        throw null;
    }
}
