/*
 * On click, makes the offer held in the view's tag the host's offerDetails, then calls
 * updateSelection(true, false); a tag of another type throws ClassCastException.
 */
package app.avatar.ai.ui;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

public final class SubscribeWeekClickListener implements View.OnClickListener {
    public final SubscribePriceFragment host;
    public SubscribeWeekClickListener(SubscribePriceFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        SubscribePriceFragment host = this.host;
        host.offerDetails = (ProductDetails.SubscriptionOfferDetails) view.getTag();
        host.updateSelection(true, false);
    }
}
