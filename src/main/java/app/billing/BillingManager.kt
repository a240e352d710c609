/*
 * Wraps the billing client in a process-wide singleton. init builds the client with the shared
 * purchase-update listener and starts the connection. The suspend helpers then query product
 * details, list owned purchases and consume a purchase. Each helper checks isReady first and
 * returns null or an empty list instead of calling a client that is not connected, so it gives no
 * results until init has run and the connection is ready.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    @JvmField
    var cachedProductId = ""

    val purchasesUpdatedListener: PurchasesUpdatedListener = PurchaseUpdateListener.INSTANCE
    @JvmField
    val pendingCallbacks = ArrayList<PurchaseCallback>()

    fun init(context: Context) {
        // The client receives updates through the same listener instance exposed as
        // purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(context).setListener(PurchaseUpdateListener.INSTANCE).enablePendingPurchases().build()
        billingClient.startConnection(BillingSetupListener())
    }

    suspend fun queryProductDetailsSuspend(
        productId: String, productType: String
    ): ProductDetailsResult? {
        // A null return means the client was not ready, which callers can tell apart from a
        // non-null result holding an error code.
        if (!billingClient.isReady) {
            return null
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        )
        // The query runs on the IO dispatcher, and its result is returned unchanged, whatever its
        // response code.
        return withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
    }

    suspend fun queryPurchasesSuspend(productType: String): List<Purchase> {
        if (!billingClient.isReady) {
            return emptyList()
        }

        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // The OK check below makes a failed query look the same as having no purchases.
        val purchasesResult = billingClient.queryPurchasesAsync(params)
        // A failed query is treated as having no purchases
        if (purchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return emptyList()
        }
        return purchasesResult.purchasesList
    }

    suspend fun consumePurchaseSuspend(purchase: Purchase): ConsumeResult? {
        if (!billingClient.isReady) {
            return null
        }
        // The purchase token alone identifies what gets consumed.
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumeResult = withContext(Dispatchers.IO) {
            // 消耗物品
            billingClient.consumePurchase(params)
        }
        return consumeResult
    }

    /**
     * Returns six fixed product IDs in a set order, for callers to use in queries.
     */
    fun getProductIds(): List<String> {
        return listOf(
            // GOOGLE ID
            "cyber_dali_ai_50_pack_original_price_20230112",
            "cyber_dali_ai_50_pack_special_offer_20230112",
            "cyber_dali_original_price", "cyber_dali_special_offer_2",
            "cyber_dali_ai_200_pack_original_price_20230112", "cyber_dali_ai_200_pack_special_offer_20230112",
        )
    }
}
