/*
 * Starts saving the user's selected pictures when the generate button is tapped. It first shows
 * the activity's loading indicator with an empty message. It then launches a coroutine in the view
 * model's scope that runs saveSelectedItems with the view model and the activity. Nothing here
 * hides the indicator again.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.avatar.viewmodel.ProfilePicViewModel;
import app.avatar.viewmodel.SaveSelectedItemsCoroutineKt;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GenerateClickListener implements View.OnClickListener {
    public final AvatarAIResultPackListActivity activity;

    public GenerateClickListener(AvatarAIResultPackListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AvatarAIResultPackListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Loading is shown before the launch, so it is already visible while the coroutine runs.
        activity.showLoading(true, "");
        ProfilePicViewModel profilePicViewModel = activity.viewModel;
        // If viewModel was never assigned, the click throws an uninitialized-property exception
        // and nothing is launched.
        if (profilePicViewModel != null) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // viewModelScope ties the work to the view model's lifetime, so it is cancelled when
            // the view model is cleared rather than when the activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profilePicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveSelectedItemsCoroutineKt.saveSelectedItems(profilePicViewModel, activity, cont));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
