/*
 * Shows every view in the host's emptyViews when the observed value is TRUE and hides them with
 * GONE otherwise. Because areEqual is used, a null value hides them too. GONE also removes the
 * views from layout.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class HostVisibilityObserver implements Observer {
    public final AvatarAIHostActivity activity;

    public HostVisibilityObserver(AvatarAIHostActivity host) {
        this.activity = host;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIHostActivity host = this.activity;
        Boolean visible = (Boolean) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");

        Iterator<View> it = host.emptyViews.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(Intrinsics.areEqual(visible, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        }
    }
}
