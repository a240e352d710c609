/*
 * Works like the week listener but calls updateSelection(false, true). On click, the offer in the
 * view's tag becomes the host's offerDetails; a non-offer tag throws ClassCastException.
 */
package app.avatar.ai.ui;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

public final class SubscribeYearClickListener implements View.OnClickListener {
    public final SubscribePriceFragment host;
    public SubscribeYearClickListener(SubscribePriceFragment host) { this.host = host; }
    @Override
    public final void onClick(View view) {
        SubscribePriceFragment host = this.host;
        host.offerDetails = (ProductDetails.SubscriptionOfferDetails) view.getTag();
        host.updateSelection(false, true);
    }
}
