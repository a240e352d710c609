/*
 * Closes the subscribe screen by marking the hosting activity's result as canceled and finishing
 * it, so the caller sees a cancel.
 */
package app.avatar.ai.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SubscribeCloseClickListener implements View.OnClickListener {
    public final SubscribePriceFragment host;
    public SubscribeCloseClickListener(SubscribePriceFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        Fragment host = this.host;
        Activity activity = host.requireActivity();
        // The result has to be set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
