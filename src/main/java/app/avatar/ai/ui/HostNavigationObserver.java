/*
 * Reacts to one-shot task-state events delivered to the host activity. The state is obtained
 * through take(); null and every state other than TaskState.Empty are ignored. On Empty it opens
 * AvatarAIActivity and closes the host.
 */
package app.avatar.ai.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import app.avatar.ai.model.TaskState;
import app.avatar.capture.OneShot;

import kotlin.jvm.internal.Intrinsics;

public final class HostNavigationObserver implements Observer {

    public final AvatarAIHostActivity activity;

    public HostNavigationObserver(AvatarAIHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        OneShot oneShot = (OneShot) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TaskState state = (TaskState) oneShot.take();
        if (state != null) {
            if (Intrinsics.areEqual(state, TaskState.Empty.INSTANCE)) {
                Intrinsics.checkNotNullParameter(activity, "context");
                activity.startActivity(new Intent(activity, AvatarAIActivity.class));
                // Finishing right after starting the new screen removes the host from the back
                // stack, so Back does not return to it.
                activity.finish();
            }
        }
    }
}
