// Stand-in for Google Play Billing com.android.billingclient.api.BillingClientStateListener (billing 5.x).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
