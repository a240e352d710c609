/*
 * Routes away from the splash screen based on an observed TaskState wrapped in OneShot; when
 * take() returns null, nothing happens. Empty opens AvatarAIActivity. A state carrying a task id
 * opens the creating screen with that id under "extra_task_id". Any other state opens the host
 * activity through newIntent. After starting the next screen, the splash finishes itself.
 */
package app.avatar.ai.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISplashActivity;

import app.avatar.ai.model.TaskState;
import app.avatar.capture.OneShot;

import kotlin.jvm.internal.Intrinsics;

public final class SplashRouteObserver implements Observer {

    public final AvatarAISplashActivity splashActivity;

    @Override
    public final void onChanged(Object it) {

        AvatarAISplashActivity splash = this.splashActivity;
        // The observed value must be a OneShot holding a TaskState; otherwise the casts throw.
        TaskState taskState = (TaskState) ((OneShot)it).take();
        if (taskState != null) {
            Intent intent;
            // Empty is matched by equality with its singleton before the WithTaskId type check.
            if (Intrinsics.areEqual(taskState, TaskState.Empty.INSTANCE)) {
                intent = new Intent(splash, AvatarAIActivity.class);

            } else if (taskState instanceof TaskState.WithTaskId) {
                String taskId = ((TaskState.WithTaskId)taskState).taskId;
                intent = new Intent(splash, AvatarAICreatingActivity.class);
                intent.putExtra("extra_task_id", taskId);
            } else {
                intent = AvatarAIHostActivity.newIntent(splash);
            }

            splash.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            splash.finish();
        }
    }

    public SplashRouteObserver( AvatarAISplashActivity activity) {
        this.splashActivity = activity;
    }
}
