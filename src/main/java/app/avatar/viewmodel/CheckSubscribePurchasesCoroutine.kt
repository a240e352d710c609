/*
 * Checks subscription purchases and sets the pro flag, keeping the loading flag raised only while
 * the query suspends.
 */
package app.avatar.viewmodel

import com.android.billingclient.api.BillingClient

class CheckSubscribePurchasesCoroutine internal constructor(
    private val subscribeViewModel: AvatarAISubscribeViewModel
)
{
    suspend fun run()
    {
        subscribeViewModel.mutableLoading.value = true
        val res = subscribeViewModel.googleIapManager.queryPurchasesSuspend(BillingClient.SkuType.SUBS)
        // True if any returned purchase lists this exact product id; an empty result gives false.
        subscribeViewModel.mutableProProvisioned.value =
            res.any{ p -> p.products.any{ it == "cyber_dali_pro"} }
        subscribeViewModel.mutableLoading.value = false
    }
}
