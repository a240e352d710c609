package app.avatar.ai.ui;

import android.view.ViewGroup;

import app.analytics.AnalyticsTracker;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

public final class TaskListVisibilityObserver implements b.r.y {
    public final AvatarAIHostActivity activity;

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAIHostActivity avatarAIHostActivity = this.activity;
        Boolean bool = (Boolean) obj;
        AvatarAIHostActivity avatarAIHostActivity2 = AvatarAIHostActivity.Companion;
        e.p.b.h_2.f(avatarAIHostActivity, "this$0");
        ViewGroup viewGroup = avatarAIHostActivity.taskList;
        if (viewGroup != null) {
            viewGroup.setVisibility(e.p.b.h_2.a(bool, Boolean.TRUE) ? 0 : 8);
            e.p.b.h_2.e(bool, "show");
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "result", null, bool.booleanValue() ? "0" : "1", 2);
            return;
        }
        e.p.b.h_2.m("rvTaskList");
        throw null;
    }

    public TaskListVisibilityObserver(AvatarAIHostActivity avatarAIHostActivity) {
        this.activity = avatarAIHostActivity;
    }
}
