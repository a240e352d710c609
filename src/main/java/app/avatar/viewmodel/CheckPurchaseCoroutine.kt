/*
 * Reports whether the user owns a known product. An in-app purchase counts only if it is PURCHASED
 * and lists at least one id from BillingManager.getProductIds(). The boolean is posted, wrapped in
 * OneShot.
 */
package app.avatar.viewmodel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import app.billing.BillingManager
import app.avatar.capture.OneShot

internal suspend fun AvatarAIViewModel.checkHasPurchaseWithPurchasedState() {
    val hasPurchase = BillingManager.queryPurchasesSuspend(BillingClient.SkuType.INAPP)
        .any { purchase ->  purchase.products.any {
            BillingManager.getProductIds().contains(it) } && purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
    mutableAvatarResult.postValue(OneShot(hasPurchase))
}
