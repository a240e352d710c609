/*
 * Checks the user's subscription purchases for the pro product and records the result on the given
 * view model. It then fills the view model's three pack-detail streams with product details, using
 * a product id chosen by that result.
 */
package app.avatar.viewmodel

import app.billing.BillingManager
import com.android.billingclient.api.BillingClient

class QueryIapDetailsCoroutine internal constructor(
    private val viewModel: AvatarAIViewModel
){
    suspend fun run() {
        val res = BillingManager.queryPurchasesSuspend(BillingClient.SkuType.SUBS)
        // A user counts as subscribed if at least one subscription purchase lists the pro product
        // id. An empty purchase list gives false.
        val isSub = res.any { it.products.any { p -> p == "cyber_dali_pro" } }
        viewModel.mutableIsSubscribed.value = isSub
        // Subscribers are offered the special-offer variants of each product
        viewModel.mutablePack50Details.value =
            viewModel.queryInAppProduct(if (isSub) "cyber_dali_ai_50_pack_special_offer_20230112"
            else
                "cyber_dali_ai_50_pack_original_price_20230112")
        viewModel.mutablePack100Details.value =
            viewModel.queryInAppProduct(if (isSub) "cyber_dali_special_offer_2"
            else
                "cyber_dali_original_price")
        viewModel.mutablePack200Details.value =
            viewModel.queryInAppProduct(if (isSub) "cyber_dali_ai_200_pack_special_offer_20230112"
            else
                "cyber_dali_ai_200_pack_original_price_20230112")
    }
}
