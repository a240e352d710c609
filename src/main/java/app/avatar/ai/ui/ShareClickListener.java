package app.avatar.ai.ui;

import android.view.View;

import app.avatar.viewmodel.ProfilePicViewModel;
import app.avatar.viewmodel.ShareSelectedItemsCoroutine;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final AvatarAIResultPackListActivity activity;

    public ShareClickListener(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AvatarAIResultPackListActivity activity = this.activity;
        String hint = activity.getString(R.string.avatar_ai_share_loading_hint);
        activity.showLoading(true, hint);
        ProfilePicViewModel viewModel = activity.viewModel;
        c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, new ShareSelectedItemsCoroutine(viewModel, activity, null), 3, null);
    }
}
