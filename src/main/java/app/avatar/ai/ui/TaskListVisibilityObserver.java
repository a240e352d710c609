/*
 * Shows or hides the host activity's task list from the observed flag and logs a "result"
 * page-flow event for each change. Only TRUE shows the list; false or null hides it.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListVisibilityObserver implements Observer {
    public final AvatarAIHostActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIHostActivity activity = this.activity;
        Boolean show = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewGroup taskList = activity.taskList;
        if (taskList != null) {
            taskList.setVisibility(Intrinsics.areEqual(show, Boolean.TRUE) ? View.VISIBLE : View.GONE);
            Intrinsics.checkNotNullExpressionValue(show, "show");
            // The event gets "0" when the list is shown and "1" when it is hidden; a null flag
            // hides the list, then fails the check above with NullPointerException before anything
            // is logged.
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "result", null, show.booleanValue() ? "0" : "1", 2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
        throw null;
    }

    public TaskListVisibilityObserver(AvatarAIHostActivity activity) {
        this.activity = activity;
    }
}
