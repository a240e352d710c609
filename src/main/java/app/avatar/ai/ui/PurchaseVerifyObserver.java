/*
 * Shows a long toast when a purchase-verification event reports failure.
 */
package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.avatar.capture.OneShot;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

public final class PurchaseVerifyObserver implements Observer {
    public final AvatarAIActivity activity;

    public PurchaseVerifyObserver(AvatarAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIActivity activity = this.activity;
        OneShot event = (OneShot) obj;
        // A null event is skipped here. The payload is consumed through take(), and the toast
        // appears only when it is Boolean true, so false or null stay silent.
        if (event != null) {
            Boolean failed = (Boolean) event.take();
            if (failed != null && failed) {
                Toast.makeText(activity, "Fail to verify purchase. Please contact us.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
