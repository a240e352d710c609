/*
 * Reacts to each published task id by starting AvatarAICreatingActivity with that id under
 * extra_task_id and then finishing the host activity, so that screen replaces the current one.
 */
package app.avatar.ai.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;

public final class TaskIdObserver implements Observer {

    public final AvatarAIActivity activity;

    @Override
    public final void onChanged(Object it) {

        AvatarAIActivity host = this.activity;
        String taskId = (String)it;
        boolean isEmpty;
        // Null and zero-length ids both count as empty and are ignored, while an id made only of
        // spaces still launches.
        if (taskId != null && taskId.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            Intent intent = new Intent(host, AvatarAICreatingActivity.class);
            intent.putExtra("extra_task_id", taskId);
            host.startActivity(intent);
            host.finish();
        }
    }

    public TaskIdObserver( AvatarAIActivity activity) {
        this.activity = activity;
    }
}
