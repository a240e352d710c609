package app.billing;

import c.b.a.a.h_2;
import c.b.a.a.q;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements q {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    public final void a(h_2 billingResult, List list) {
        BillingManager billingManager = BillingManager.INSTANCE;
        e.p.b.h_2.f(billingResult, "billingResult");
        String str = "onPurchasesUpdated - billingResult = " + billingResult + ", purchases = " + list;
        int responseCode = billingResult.a_5;
        if (responseCode == 0 && list != null) {
            String productId = BillingManager.cachedProductId;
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
        BillingManager.cachedProductId = "";
    }
}
