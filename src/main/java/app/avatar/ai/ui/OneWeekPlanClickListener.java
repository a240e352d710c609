/*
 * Selects the one-week plan on the checkout screen by passing true only as the first of the three
 * selection flags.
 */
package app.avatar.ai.ui;

import android.view.View;

public final class OneWeekPlanClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment host;
    public OneWeekPlanClickListener(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment host = this.host;
        host.setPriceSelection(true, false, false);
    }
}
