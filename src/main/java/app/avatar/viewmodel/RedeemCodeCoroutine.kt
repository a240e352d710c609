package app.avatar.viewmodel

import app.analytics.AnalyticsTracker
import app.avatar.ai.task.TaskCommand

internal suspend fun AvatarAIRedeemCodeViewModel.redeemCodeCoroutine(input: String) {
    mutableVerifyState.postValue(AvatarAIRedeemCodeViewModel.VerifyState.Verifying)
    when (val result = repository.verifyRedeemCode("", input, 2)) {
        TaskCommand.Refresh -> {
            AnalyticsTracker.logPromoCode("response", success = true)
            spManager.saveString("pref_last_purchase_product", "cyber_dali_redeem_price")
            repository.setProductId("cyber_dali_redeem_price")
            AvatarAIRedeemCodeViewModel.VerifyState.VerifySuccess
        }
        TaskCommand.Retry -> {
            AnalyticsTracker.logPromoCode("response",
                success = false,
                reason = "verify fail")
            AvatarAIRedeemCodeViewModel.VerifyState.VerifyFail
        }
        is TaskCommand.Submit -> {
            AnalyticsTracker.logPromoCode("response",
                success = false, reason = result.taskId)
            AvatarAIRedeemCodeViewModel.VerifyState.RequestFail
        }
    }.let { mutableVerifyState.postValue(it) }
}
