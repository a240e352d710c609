/*
 * Backs a subscription screen by looking up subscription product details through the billing
 * manager and exposing offer, loading and pro-status streams. A purchase listener is added to a
 * shared static callback list when the view model is created and removed in onCleared, so the list
 * does not keep a cleared view model alive. When the pro product is purchased, proProvisioned
 * becomes true.
 */
package app.avatar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar.repo.AvatarAIRepository
import app.billing.BillingManager
import app.billing.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class AvatarAISubscribeViewModel(
    avatarAIRepository: AvatarAIRepository,
    @JvmField val googleIapManager: BillingManager
) : ViewModel() {
    /**
     * Returns the first product in the details list only when the billing result's response code
     * is OK. A null result, a null billing result, any other code or an empty list all return
     * null.
     */
    suspend fun queryProductDetails(productId: String): ProductDetails? {
        val detailsResult = googleIapManager.queryProductDetailsSuspend(productId, BillingClient.SkuType.SUBS)
        val billingResult = detailsResult?.billingResult ?: return null
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) detailsResult.productDetailsList?.getOrNull(0) else null
    }

    @JvmField var selectedProductDetails: ProductDetails? = null

    val mutableWeekOffer = MutableLiveData<ProductDetails.SubscriptionOfferDetails>()
    val weekOffer: LiveData<ProductDetails.SubscriptionOfferDetails> get() = mutableWeekOffer


    val mutableYearOffer = MutableLiveData<ProductDetails.SubscriptionOfferDetails>()
    val yearOffer: LiveData<ProductDetails.SubscriptionOfferDetails> get() = mutableYearOffer


    val mutableProProvisioned = MutableLiveData<Boolean>()
    val proProvisioned: LiveData<Boolean> get() = mutableProProvisioned

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading

    private val purchaseListener = object : PurchaseCallback {
        override fun onPurchased(purchase: Purchase, productId: String) {
            // Purchases of other products are ignored, and the failure and cancellation callbacks
            // below do nothing.
            if (productId == "cyber_dali_pro")
                mutableProProvisioned.value = true
        }

        override fun onPurchaseFailed(billingResponseCode: Int, productId: String) = Unit

        override fun onPurchaseCancelled(billingResponseCode: Int, productId: String) {
        }
    }

    init {
        BillingManager.pendingCallbacks.add(purchaseListener)
    }

    override fun onCleared() {
        BillingManager.pendingCallbacks.remove(purchaseListener)
    }

}
