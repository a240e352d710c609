/*
 * On the intro start button, advances the flow from the intro fragment through the shared view
 * model, then logs the "start" event.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;

public final class StartClickListener implements View.OnClickListener {
    public final AvatarAiIntroFragment host;
    public StartClickListener(AvatarAiIntroFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        AvatarAiIntroFragment host = this.host;
        AvatarAIViewModel activityViewModel = host.viewModel;
        activityViewModel.moveToNextFrom(host);
        // Logging follows the step change, so the event is recorded after navigation has been
        // requested.
        AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "start", null, null, 6);
    }
}
