/*
 * Fetches the product details and publishes the weekly and yearly offers, matched by base plan id.
 */
package app.avatar.viewmodel

internal suspend fun AvatarAISubscribeViewModel.subscriptionDetailsCoroutine() {
    selectedProductDetails = queryProductDetails("cyber_dali_pro")
    // Null details skip both offers, and an unmatched plan leaves its LiveData unchanged.
    selectedProductDetails?.subscriptionOfferDetails?.let { offers ->
        offers.find { it.basePlanId == "cyber-dali-pro-one-week-2-49-usd" }
            ?.let { mutableWeekOffer.postValue(it) }
        offers.find { it.basePlanId == "cyber-dali-pro-one-year-2-49-usd" }
            ?.let { mutableYearOffer.postValue(it) }
    }
}
