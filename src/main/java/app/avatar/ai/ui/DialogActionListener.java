package app.avatar.ai.ui;

import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.SubmitTaskCoroutine;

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
        c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, new SubmitTaskCoroutine(viewModel, null), 3, null);
    }
}
