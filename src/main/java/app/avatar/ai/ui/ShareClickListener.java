/*
 * Starts sharing the selected result images. It shows a loading overlay with a hint, then runs
 * shareSelectedItems in the view model's scope. ShareResultObserver in this package hides the same
 * overlay when a share result list arrives.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.avatar.viewmodel.ProfilePicViewModel;
import app.avatar.viewmodel.ShareSelectedItemsCoroutineKt;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShareClickListener implements View.OnClickListener {
    public final AvatarAIResultPackListActivity activity;

    public ShareClickListener(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AvatarAIResultPackListActivity activity = this.activity;
        String hint = activity.getString(R.string.avatar_ai_share_loading_hint);
        // The overlay is shown before the coroutine is launched, so it covers the whole of the
        // work.
        activity.showLoading(true, hint);
        ProfilePicViewModel viewModel = activity.viewModel;
        // The lambda receives the scope and a continuation and forwards the continuation to
        // shareSelectedItems. That suspend call then runs as the coroutine's body in
        // viewModelScope and is cancelled along with that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShareSelectedItemsCoroutineKt.shareSelectedItems(viewModel, activity, cont));
    }
}
