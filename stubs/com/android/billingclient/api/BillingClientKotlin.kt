// Stand-in for Google Play Billing billing-ktx 5.x (com.android.billingclient.api): the result classes and the
// suspend extension functions the app calls. They answer from the stand-in BillingClient's state at once.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val result = connectionResult()
    return ProductDetailsResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingClient.findProducts(params) else null)
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val result = connectionResult()
    return PurchasesResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingClient.ownedFor(params) else emptyList())
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val result = connectionResult()
    return ConsumeResult(if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingClient.consume(params) else result, params.purchaseToken)
}
