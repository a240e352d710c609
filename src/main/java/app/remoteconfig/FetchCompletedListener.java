/*
 * Completion listener that, once the task is complete, refreshes the shared key set in
 * RemoteConfigHolder from the held config. If no config is held, the set is cleared to null.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FetchCompletedListener implements com.google.android.gms.tasks.OnCompleteListener {
    public static final FetchCompletedListener INSTANCE = new FetchCompletedListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isComplete()) {
            FirebaseRemoteConfig config = RemoteConfigHolder.remoteConfig;
            // This key set is what FetchSuccessListener checks before it reads test_config.
            RemoteConfigHolder.activeKeys = config != null ? ((HashMap) config.getAll()).keySet() : null;
        }
    }
}
