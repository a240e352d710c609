package app.avatar.viewmodel

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.avatar.ai.task.CameraStep
import app.avatar.ai.task.TaskCommand
import app.avatar.ai.task.ViewState
import app.avatar.ai.ui.AvatarAICameraFragment
import app.avatar.ai.ui.AvatarAICheckoutFragment
import app.avatar.ai.ui.AvatarAiIntroFragment
import app.avatar.ai.ui.AvatarAiPrepareFragment
import app.avatar.ai.ui.GenderFragment
import app.avatar.ai.ui.UploadPhotoFragment
import app.avatar.capture.OneShot
import app.avatar.repo.AvatarAIRepository
import app.billing.BillingManager
import app.prefs.SharedPrefs
import app.remoteconfig.RemoteConfigHolder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

class AvatarAIViewModel(
    private val spManager: SharedPrefs,
    private val avatarAIRepository: AvatarAIRepository,
    private val remoteConfig: RemoteConfigHolder
) : ViewModel() {
    private val _taskState = MutableLiveData<OneShot<CameraStep>>(OneShot(CameraStep.Preparing))
    internal val taskState: LiveData<OneShot<CameraStep>> = _taskState

    private val mutableTaskError = MutableLiveData<ProductDetails>()
    internal val taskError: LiveData<ProductDetails> = mutableTaskError

    private val mutableTaskResult = MutableLiveData<ProductDetails>()
    internal val taskResult: LiveData<ProductDetails> = mutableTaskResult

    private val mutableNavigation = MutableLiveData<ProductDetails>()
    internal val navigation: LiveData<ProductDetails> = mutableNavigation

    private val mutableIsSubscribed = MutableLiveData<Boolean>()

    private val isSubscribed = MediatorLiveData<Boolean>().apply {
        value =  remoteConfig.getBoolean("show_subscription", false)
        addSource(mutableIsSubscribed, ShowSubscriptionObserver(this, this@AvatarAIViewModel))

    }

    internal val subscriptionState: LiveData<Boolean> = Transformations.switchMap(mutableIsSubscribed, IsTrueMapper.instance)

    private val avatarTaskStatus: LiveData<ViewState> = avatarAIRepository.taskState.liveData

    private val mutableSavingCamera = MutableLiveData<Boolean>(false)
    private val mutableCameraReady = MutableLiveData<Boolean>(false)
    private val mutableProcessing = MutableLiveData<Boolean>(false)

    private val processing: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(avatarTaskStatus, EnabledStateObserver(this, this@AvatarAIViewModel))
        addSource(mutableProcessing, ShowSubscribeObserver(this, this@AvatarAIViewModel))
        addSource(mutableSavingCamera, ValueSetterObserver(this))
        addSource(mutableCameraReady, ValueSetterAltObserver(this))
    }

    internal val isProcessing: LiveData<Boolean> = processing

    internal val avatarTaskFailure: LiveData<Boolean> = Transformations.switchMap(avatarTaskStatus, StepEqualsMapper.instance)

    private val mutableAvatarError = MutableLiveData<OneShot<Int>>()
    internal val avatarError: LiveData<OneShot<Int>> = mutableAvatarError

    private val mutableAvatarResult = MutableLiveData<OneShot<Boolean>>()
    internal val avatarResult: LiveData<OneShot<Boolean>> = mutableAvatarResult

    internal val avatarTaskMessage: LiveData<String> = Transformations.switchMap(avatarTaskStatus) { state ->
        MutableLiveData<String>().apply {
            if (state != null) {
                value = if (state is ViewState.Loaded) state.taskId else ""
            }
        }
    }

    private val mutablePurchaseDone = MutableLiveData<OneShot<Boolean>>()
    internal val purchaseDone: LiveData<OneShot<Boolean>> = mutablePurchaseDone







    private suspend fun queryInAppProduct(productId: String): ProductDetails?{
        val productDetailsResult = BillingManager.instance.queryProductDetailsSuspend(productId, ProductType.INAPP)

        val productDetails = if(productDetailsResult!=null && productDetailsResult.billingResult.responseCode == BillingResponseCode.OK) {
            productDetailsResult.productDetailsList?.let { productDetailList ->
                if (productDetailList.isNotEmpty()) {
                    val selectedProductDetails = productDetailList[0]
                    selectedProductDetails
                } else null
            }

        } else null
        return productDetails
    }


    fun handleIAPPurchase(purchase: Purchase) {
        viewModelScope.launch {

            if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                mutableProcessing.value = true
                purchase.products.getOrNull(0)?.let {
                    val purchaseToken = purchase.purchaseToken

                    // verify result


                    val purchaseResult = avatarAIRepository.fetchGenerationResult(it, purchaseToken, 1)
                    val consume = when (purchaseResult) {

                        is TaskCommand.Refresh -> true
                        is TaskCommand.Retry -> false
                        else -> null
                    }

                    // if consume

                    consume?.let { consume ->

                        if(consume) {

                            val consumeResult = BillingManager.instance.consumePurchaseSuspend(purchase)

                            AnalyticsTracker.instance.trackEvent("consume", AnalyticsTracker.instance.commonParams().apply {
                                this["product_id"] = it.toString()
                                this["consume"] = ""
                            })

                            Log.d(TAG, "handleIAPPurchase - consumeResult = $consumeResult")



                            if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) {


                                // trigger generation
                                spManager.putString("pref_last_purchase_product", it.toString())


                                avatarAIRepository.setProductId(it.toString())
                                avatarAIRepository.submitCurrentAvatarTask()
                                AnalyticsTracker.instance.logConsume(it.toString(), if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) "ok" else "fail", null)

                            } else {

                                AnalyticsTracker.instance.logConsume(it.toString(), if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) "ok" else "fail", consumeResult?.billingResult?.responseCode.toString())

                            }

                        } else {

                            mutablePurchaseDone.value = (OneShot(true))

                        }

                    }

                    mutableProcessing.value = false

                }
            }
        }

    }






    fun moveToNextFrom(fragment: Fragment) {
        viewModelScope.launch {
            val newState = when {
                fragment is AvatarAiIntroFragment -> CameraStep.Capturing
                fragment is AvatarAiPrepareFragment -> {

                    var usedVersion = "original"
                    RemoteConfigHolder.remoteConfig?.let { rc ->
                        try {
                            rc.setDefaultsAsync(mutableMapOf("collect_photo_type_ab_test" to "original"))
                        } catch (e: Throwable) {}

                    }
                    try {

                        if (RemoteConfigHolder.activeKeys?.contains("collect_photo_type_ab_test") == true) {
                            usedVersion = RemoteConfigHolder.remoteConfig?.getString("collect_photo_type_ab_test") ?: "original"
                        }

                    } catch (_: Throwable) {} // catch any exceptions

                    if(usedVersion != "remove_selfie") {
                        CameraStep.Intro
                    } else {
                        CameraStep.Review
                    }

                }
                fragment is AvatarAICameraFragment -> CameraStep.Review
                fragment is UploadPhotoFragment -> CameraStep.Retake
                fragment is GenderFragment -> CameraStep.Skip
                fragment is AvatarAICheckoutFragment -> CameraStep.Finished
                else -> CameraStep.Preparing
            }
            _taskState.value = OneShot(newState)
        }
    }


    fun savingCamera(isSaving: Boolean) {
        viewModelScope.launch {
            mutableSavingCamera.value = isSaving
        }
    }

    companion object {
        private val TAG = AvatarAIViewModel::class.java.simpleName
    }
}
