/*
 * Routes Play Billing purchase updates to every callback in BillingManager.pendingCallbacks,
 * tagging each with BillingManager.cachedProductId, then resets that id to an empty string. Code 0
 * with a non-null list reports each purchase to each callback; code 1 reports failure; every other
 * code, including 0 with a null list, reports cancellation.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = BillingManager.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        String str = "onPurchasesUpdated - billingResult = " + billingResult + ", purchases = " + list;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && list != null) {
            // The product id is read once before the loops, so every callback for this update sees
            // the same value.
            String productId = BillingManager.cachedProductId;
            // Loops are nested: with 2 purchases and 3 callbacks, onPurchased runs 6 times.
            for (Purchase purchase : (List<Purchase>) list) {
                Iterator<PurchaseCallback> it = BillingManager.pendingCallbacks.iterator();
                while (it.hasNext()) {
                    it.next().onPurchased(purchase, productId);
                }
            }
        } else if (responseCode == 1) {
            String productId = BillingManager.cachedProductId;
            Iterator<PurchaseCallback> it = BillingManager.pendingCallbacks.iterator();
            while (it.hasNext()) {
                it.next().onPurchaseFailed(responseCode, productId);
            }
        } else {
            String productId = BillingManager.cachedProductId;
            Iterator<PurchaseCallback> it = BillingManager.pendingCallbacks.iterator();
            while (it.hasNext()) {
                it.next().onPurchaseCancelled(responseCode, productId);
            }
        }
        // The reset runs after every branch, so the next update sees an empty id unless one is
        // cached again first.
        BillingManager.cachedProductId = "";
    }
}
