/*
 * Forwards a cancel tap on the redeem dialog to its listener; when no listener is set, the tap
 * does nothing and the dialog is not touched here.
 */
package app.avatar.ai.ui;

import android.view.View;

public final class RedeemCancelClickListener implements View.OnClickListener {
    public final RedeemCodeDialog host;

    public RedeemCancelClickListener(RedeemCodeDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        var host = this.host;
        var listener = host.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
