/*
 * Settles the avatar flow's purchase state while the processing flag is raised. Unless
 * initializing, it first retries generation for the stored last product, and if that yields
 * Refresh it resubmits the task and stops. Otherwise it queries in-app purchases and takes the
 * first purchased one whose product the billing manager lists. It then skips the camera step,
 * consumes the purchase and skips, or hands it to purchase handling.
 */
package app.avatar.viewmodel

import app.avatar.ai.task.CameraStep
import app.avatar.ai.task.TaskCommand
import app.avatar.capture.OneShot
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

class VerifyExistingPurchaseCoroutine internal constructor(
    private val viewModel: AvatarAIViewModel,
    private val init: Boolean
) {
    suspend fun run() {
        viewModel.mutableProcessing.value = true
        if (!init) {
            val lastPurchaseProduct = viewModel.spManager.getString("pref_last_purchase_product")
            if (!lastPurchaseProduct.isNullOrEmpty()) {
                // The redeem product is fetched with an empty id and argument 2; any other stored
                // id is passed as is with argument 1.
                val res = if (lastPurchaseProduct == "cyber_dali_redeem_price")
                    viewModel.avatarAIRepository.fetchGenerationResult("", null, 2)
                else
                    viewModel.avatarAIRepository.fetchGenerationResult(lastPurchaseProduct, null, 1)
                // Any other result falls through to the purchase query below.
                if (res == TaskCommand.Refresh.INSTANCE) {
                    viewModel.avatarAIRepository.setProductId(lastPurchaseProduct)
                    viewModel.avatarAIRepository.submitCurrentAvatarAITask()
                    return
                }
            } else {
                viewModel.mutableProcessing.value = false
            }
        }
        val res = BillingManager.queryPurchasesSuspend(BillingClient.SkuType.INAPP)
        // Only the first match is used; further matching purchases stay untouched in this run.
        val rpr = res.firstOrNull { iapRes ->
            iapRes.products.any { product -> BillingManager.getProductIds().contains(product) }
                    && iapRes.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        // Acknowledged purchases are consumed here; unacknowledged ones go through the regular purchase handling
        when {
            rpr == null -> {
                viewModel._taskState.value = OneShot(CameraStep.Skip.INSTANCE)
                viewModel.mutableProcessing.value = false
            }
            rpr.isAcknowledged -> {
                BillingManager.consumePurchaseSuspend(rpr)
                viewModel._taskState.value = OneShot(CameraStep.Skip.INSTANCE)
                viewModel.mutableProcessing.value = false
            }
            else -> {
                viewModel.handleIAPPurchase(rpr)
                viewModel.mutableProcessing.value = false
            }
        }
    }
}
