// Stand-in for Google Play Billing com.android.billingclient.api.PurchasesUpdatedListener (billing 5.x).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
