/*
 * Shows a short toast for each error event whose payload is a string resource id.
 */
package app.avatar.ai.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.avatar.capture.OneShot;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

public final class ErrorToastObserver implements Observer {
    public final AvatarAIActivity activity;

    public ErrorToastObserver(AvatarAIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIActivity activity = this.activity;
        OneShot event = (OneShot) obj;
        // The payload is read through take(). A null payload, or id 0, which is never a valid
        // Android resource id, produces no toast.
        Integer messageRes = (Integer) event.take();
        if (messageRes != null) {
            int resId = messageRes.intValue();
            if (resId != 0) {
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
