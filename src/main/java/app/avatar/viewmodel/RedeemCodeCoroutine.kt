/*
 * Redeems a promo code. It posts Verifying, asks the repository for a result, logs the outcome to
 * analytics, and then posts one final VerifyState chosen by the result's type.
 */
package app.avatar.viewmodel

import app.analytics.AnalyticsTracker
import app.avatar.ai.task.TaskCommand

internal suspend fun VerifyViewModel.redeemCodeCoroutine(input: String) {
    mutableVerifyState.postValue(VerifyViewModel.VerifyState.Verifying)
    // Refresh counts as success and Retry as a rejected code. Any other result is treated as a
    // request failure.
    when (val result = repository.fetchGenerationResult("", input, 2)) {
        is TaskCommand.Refresh -> {
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "response", null, true, null, 10)
            // On success, the redeem product id is stored both in preferences and in the
            // repository.
            spManager.putString("pref_last_purchase_product", "cyber_dali_redeem_price")
            repository.setProductId("cyber_dali_redeem_price")
            VerifyViewModel.VerifyState.VerifySuccess
        }
        is TaskCommand.Retry -> {
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "response",
                null, false,
                "verify fail", 2)
            VerifyViewModel.VerifyState.VerifyFail
        }
        else -> {
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "response",
                null, false, (result as? TaskCommand.Submit)?.taskId, 2)
            VerifyViewModel.VerifyState.RequestFail
        }
    }.let { mutableVerifyState.postValue(it) }
}
