/*
 * Selects the one-year plan on the checkout screen by passing true only as the last of the three
 * selection flags.
 */
package app.avatar.ai.ui;

import android.view.View;

public final class OneYearPlanClickListener implements View.OnClickListener {
    public final AvatarAICheckoutFragment host;
    public OneYearPlanClickListener(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        AvatarAICheckoutFragment host = this.host;
        host.setPriceSelection(false, false, true);
    }
}
