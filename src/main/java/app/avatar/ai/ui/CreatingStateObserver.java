/*
 * Watches a task-state LiveData and, once it reports TaskComplete, replaces the creating screen
 * with the host screen.
 */
package app.avatar.ai.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.avatar.ai.task.TaskResult;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

public final class CreatingStateObserver implements Observer {
    public final AvatarAICreatingActivity activity;

    public CreatingStateObserver(AvatarAICreatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        TaskResult state = (TaskResult) obj;
        // Any other state, or null, fails this check, so repeated non-final updates have no
        // effect.
        if (state == TaskResult.TaskComplete) {
            activity.startActivity(AvatarAIHostActivity.newIntent(activity));
            // Finishing right after starting the host keeps the creating screen off the back
            // stack.
            activity.finish();
        }
    }
}
