/*
 * Shows each progress value from a LiveData in AvatarAICreatingActivity's remaining-time text and
 * logs it as a progress page event.
 */
package app.avatar.ai.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;

import app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAICreatingProgressObserver implements Observer {

    public final AvatarAICreatingActivity activity;

    @Override
    public final void onChanged(Object it) {
        AvatarAICreatingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Integer progress = (Integer) it;
        // Null values are ignored. A non-null value is shown as its decimal string, so 42 becomes
        // "42", and the same string goes to analytics.
        if (progress != null) {
            progress.intValue();
            TextView remainingTimeView = this$0.tvRemainingTime;
            if (remainingTimeView != null) {
                remainingTimeView.setText(String.valueOf(progress));
                AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "progress", String.valueOf(progress), null, 4);
                return;
            }
            // Reached only while the activity's text view field is still unset, and it throws
            // instead of silently dropping the update.
            Intrinsics.throwUninitializedPropertyAccessException("_tvRemainingTime");
            throw null;
        }
    }

    public AvatarAICreatingProgressObserver(AvatarAICreatingActivity avatarAICreatingActivity) {
        activity = avatarAICreatingActivity;
    }
}
