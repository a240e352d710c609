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
        if ((state == null ? -1 : AvatarAICreatingActivity.WhenMappings.$SwitchMap$app$avatar$ai$task$TaskResult[state.ordinal()]) == 1) {
            activity.startActivity(AvatarAIHostActivity.createIntent(activity));
            activity.finish();
        }
    }
}
