/*
 * Receives one purchase outcome with its product id: success with the Purchase, failure or
 * cancellation with a response code.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public interface PurchaseCallback {
    void onPurchaseCancelled(int responseCode, String productId);

    void onPurchaseFailed(int responseCode, String productId);

    void onPurchased(Purchase purchase, String productId);
}
