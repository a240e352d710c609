package app.avatar.ai.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListVisibilityObserver implements Observer {
    public final AvatarAIHostActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIHostActivity avatarAIHostActivity = this.activity;
        Boolean bool = (Boolean) obj;
        AvatarAIHostActivity avatarAIHostActivity2 = AvatarAIHostActivity.Companion;
        Intrinsics.checkNotNullParameter(avatarAIHostActivity, "this$0");
        ViewGroup viewGroup = avatarAIHostActivity.taskList;
        if (viewGroup != null) {
            viewGroup.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 8);
            Intrinsics.checkNotNullExpressionValue(bool, "show");
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "result", null, bool.booleanValue() ? "0" : "1", 2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
        throw null;
    }

    public TaskListVisibilityObserver(AvatarAIHostActivity avatarAIHostActivity) {
        this.activity = avatarAIHostActivity;
    }
}
