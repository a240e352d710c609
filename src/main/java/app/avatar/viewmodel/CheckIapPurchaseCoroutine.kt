/*
 * Queries in-app purchases via BillingManager and formats the result into a message string.
 */
package app.avatar.viewmodel

import com.android.billingclient.api.BillingClient
import app.billing.BillingManager

// Coroutine body of AvatarAIViewModel.checkIAPPurchase
class CheckIapPurchaseCoroutine() {
    suspend fun run() {
        // Only the INAPP SKU type is queried, not subscriptions.
        val purchases = BillingManager.queryPurchasesSuspend(BillingClient.SkuType.INAPP)
        val message = "checkIAPPurchase - purchases = $purchases"
    }
}
