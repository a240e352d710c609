package app.avatar.viewmodel

internal suspend fun AvatarAISubscribeViewModel.subscriptionDetailsCoroutine() {
    selectedProductDetails = queryProductDetails("cyber_dali_pro")
    selectedProductDetails?.h?.let { offers ->
        offers.find { it.a == "cyber-dali-pro-one-week-2-49-usd" }
            ?.let { selectedOfferDetailsWeekly.postValue(it) }
        offers.find { it.a == "cyber-dali-pro-one-year-2-49-usd" }
            ?.let { selectedOfferDetailsYearly.postValue(it) }
    }
}
