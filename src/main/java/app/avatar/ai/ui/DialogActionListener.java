/*
 * Handles the two buttons of the redeem-code dialog. Both buttons dismiss the dialog, and confirm
 * also launches a task-submission coroutine on the fragment's activity-scoped view model.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.ViewModelKt;

import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.SubmitTaskCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogActionListener implements RedeemCodeDialog.RedeemCodeListener {
    public final RedeemCodeDialog dialog;
    public final AvatarAICheckoutFragment fragment;

    public DialogActionListener(RedeemCodeDialog dialog, AvatarAICheckoutFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        this.dialog.dismissIfAttached();
    }

    @Override
    public void onConfirm() {
        this.dialog.dismissIfAttached();
        AvatarAIViewModel viewModel = this.fragment.activityViewModel;
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when the dialog or fragment goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitTaskCoroutine(viewModel, null));
    }
}
