/*
 * Holds the state for the avatar AI capture-and-purchase flow: camera step navigation, in-app pack
 * details, subscription flags, a merged busy flag and task results, all exposed as LiveData.
 * Fragments call moveToNextFrom to advance the CameraStep held in taskState. handleIAPPurchase
 * runs a verified purchase through the repository, consumes it and then submits the avatar task.
 * The repository's task state drives the derived status streams avatarTaskFailure and loadedTaskId
 * and also feeds isProcessing. isProcessing combines four sources: task status, purchase handling,
 * camera saving and face detection.
 */
package app.avatar.viewmodel

import android.util.Log
import androidx.arch.core.util.Function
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
    @JvmField internal val spManager: SharedPrefs,
    @JvmField internal val avatarAIRepository: AvatarAIRepository,
    @JvmField internal val remoteConfig: RemoteConfigHolder
) : ViewModel() {
    /**
     * Starts at Preparing. Each moveToNextFrom call replaces this with a new OneShot, so moving to
     * the same step twice still produces a new value.
     */
    @JvmField internal val _taskState = MutableLiveData<OneShot<CameraStep>>(OneShot(CameraStep.Preparing.INSTANCE))
    @JvmField internal val taskState: LiveData<OneShot<CameraStep>> = _taskState

    internal val mutablePack50Details = MutableLiveData<ProductDetails>()
    @JvmField internal val pack50Details: LiveData<ProductDetails> = mutablePack50Details

    internal val mutablePack100Details = MutableLiveData<ProductDetails>()
    @JvmField internal val pack100Details: LiveData<ProductDetails> = mutablePack100Details

    internal val mutablePack200Details = MutableLiveData<ProductDetails>()
    @JvmField internal val pack200Details: LiveData<ProductDetails> = mutablePack200Details

    internal val mutableIsSubscribed = MutableLiveData<Boolean>()

    /**
     * Seeded from the remote config flag "show_subscription" (false when absent), then recomputed
     * by the observer each time mutableIsSubscribed changes.
     */
    @JvmField internal val isSubscribed = MediatorLiveData<Boolean>().apply {
        value =  remoteConfig.getBoolean("show_subscription", false)
        addSource(mutableIsSubscribed, ShowSubscriptionObserver(this, this@AvatarAIViewModel))

    }

    /**
     * Rebuilt through switchMap on every mutableIsSubscribed change, so it emits nothing until
     * that source has a value.
     */
    @JvmField internal val subscriptionState: LiveData<Boolean> = Transformations.switchMap(mutableIsSubscribed, IsTrueMapper.INSTANCE as Function<Boolean, LiveData<Boolean>>)

    @JvmField internal val avatarTaskStatus: LiveData<ViewState> = avatarAIRepository.taskState.state

    private val mutableSavingCamera = MutableLiveData<Boolean>(false)
    @JvmField internal val mutableDetectingFace = MutableLiveData<Boolean>(false)
    @JvmField internal val mutableProcessing = MutableLiveData<Boolean>(false)

    /**
     * Merges the task status, purchase handling, camera saving and face detection sources into one
     * busy flag. Each source's observer decides how its change affects the merged value.
     */
    private val processing: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(avatarTaskStatus, EnabledStateObserver(this, this@AvatarAIViewModel))
        addSource(mutableProcessing, ShowSubscribeObserver(this, this@AvatarAIViewModel))
        addSource(mutableSavingCamera, ValueSetterObserver(this))
        addSource(mutableDetectingFace, ValueSetterAltObserver(this))
    }

    @JvmField internal val isProcessing: LiveData<Boolean> = processing

    @JvmField internal val avatarTaskFailure: LiveData<Boolean> = Transformations.switchMap(avatarTaskStatus, StepEqualsMapper.INSTANCE as Function<ViewState, LiveData<Boolean>>)

    private val mutableAvatarError = MutableLiveData<OneShot<Int>>()
    @JvmField internal val avatarError: LiveData<OneShot<Int>> = mutableAvatarError

    internal val mutableAvatarResult = MutableLiveData<OneShot<Boolean>>()
    @JvmField internal val avatarResult: LiveData<OneShot<Boolean>> = mutableAvatarResult

    /**
     * switchMap builds a fresh LiveData for each status. A null status leaves it without a value.
     * A non-Loaded status gives "", and Loaded gives its taskId, so a Loaded status with taskId
     * "t1" emits "t1".
     */
    @JvmField internal val loadedTaskId: LiveData<String> = Transformations.switchMap(avatarTaskStatus) { state ->
        MutableLiveData<String>().apply {
            if (state != null) {
                value = if (state is ViewState.Loaded) state.taskId else ""
            }
        }
    }

    private val mutablePurchaseDone = MutableLiveData<OneShot<Boolean>>()
    @JvmField internal val purchaseDone: LiveData<OneShot<Boolean>> = mutablePurchaseDone







    /**
     * Returns the first entry of the product details list only when the billing response is OK and
     * the list is non-empty. A null result, a non-OK code, a null list or an empty list all return
     * null.
     */
    internal suspend fun queryInAppProduct(productId: String): ProductDetails?{
        val productDetailsResult = BillingManager.queryProductDetailsSuspend(productId, ProductType.INAPP)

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


    /**
     * Only PURCHASED purchases are handled; any other state is ignored. Only the first product id
     * of the purchase is used.
     */
    fun handleIAPPurchase(purchase: Purchase) {
        viewModelScope.launch {

            if(purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                mutableProcessing.value = true
                purchase.products.getOrNull(0)?.let {
                    val purchaseToken = purchase.purchaseToken

                    // verify result


                    val purchaseResult = avatarAIRepository.fetchGenerationResult(it, purchaseToken, 1)
                    // The repository result decides the next step. Refresh means consume and start
                    // generation. Retry means leave the purchase unconsumed and report
                    // purchaseDone. Any other result does neither.
                    val consume = when (purchaseResult) {

                        is TaskCommand.Refresh -> true
                        is TaskCommand.Retry -> false
                        else -> null
                    }

                    // if consume

                    consume?.let { consume ->

                        if(consume) {

                            // Consuming lets the same in-app pack be bought again. The result may
                            // be null, and that case is treated like a failed response code below.
                            val consumeResult = BillingManager.consumePurchaseSuspend(purchase)

                            AnalyticsTracker.INSTANCE.trackEvent("consume", AnalyticsTracker.INSTANCE.commonParams().apply {
                                this["product_id"] = it.toString()
                                this["consume"] = ""
                            })

                            Log.d(TAG, "handleIAPPurchase - consumeResult = $consumeResult")



                            // Generation starts only after a successful consume. The product is
                            // stored as the last purchase and handed to the repository before the
                            // task is submitted.
                            if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) {


                                // trigger generation
                                spManager.putString("pref_last_purchase_product", it.toString())


                                avatarAIRepository.setProductId(it.toString())
                                avatarAIRepository.submitCurrentAvatarAITask()
                                // Inside this branch the response code is OK, so the logged status
                                // is always "ok" and no error code is passed.
                                AnalyticsTracker.INSTANCE.logConsume(it.toString(), if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) "ok" else "fail", null)

                            } else {

                                // Inside this branch the status is always "fail". The code is sent
                                // as text, which is "null" when the consume result or its billing
                                // result is null.
                                AnalyticsTracker.INSTANCE.logConsume(it.toString(), if (consumeResult?.billingResult?.responseCode == BillingResponseCode.OK) "ok" else "fail", consumeResult?.billingResult?.responseCode.toString())

                            }

                        } else {

                            // The Retry path signals completion to observers without consuming the
                            // purchase.
                            mutablePurchaseDone.value = (OneShot(true))

                        }

                    }

                    // Clears the purchase busy flag once the Refresh or Retry outcome has been
                    // handled.
                    mutableProcessing.value = false

                }
            }
        }

    }






    /**
     * Picks the next CameraStep from the type of the calling fragment. Unknown fragments reset the
     * flow to Preparing. The new step is posted on viewModelScope.
     */
    fun moveToNextFrom(fragment: Fragment) {
        viewModelScope.launch {
            val newState = when {
                fragment is AvatarAiIntroFragment -> CameraStep.Capturing.INSTANCE
                fragment is AvatarAiPrepareFragment -> {

                    var usedVersion = "original"
                    RemoteConfigHolder.remoteConfig?.let { rc ->
                        try {
                            // Registers "original" as the default for the A/B key. Any error from
                            // this call is ignored so navigation still proceeds.
                            rc.setDefaultsAsync(mutableMapOf<String, Any>("collect_photo_type_ab_test" to "original"))
                        } catch (e: Throwable) {}

                    }
                    try {

                        // The remote value is read only when the key is active; otherwise the flow
                        // keeps "original". A null config also falls back to "original".
                        if (RemoteConfigHolder.activeKeys?.contains("collect_photo_type_ab_test") == true) {
                            usedVersion = RemoteConfigHolder.remoteConfig?.getString("collect_photo_type_ab_test") ?: "original"
                        }

                    } catch (_: Throwable) {} // catch any exceptions

                    // Only the value "remove_selfie" jumps straight to Review. "original" or any
                    // other variant goes to Intro.
                    if(usedVersion != "remove_selfie") {
                        CameraStep.Intro.INSTANCE
                    } else {
                        CameraStep.Review.INSTANCE
                    }

                }
                fragment is AvatarAICameraFragment -> CameraStep.Review.INSTANCE
                fragment is UploadPhotoFragment -> CameraStep.Retake.INSTANCE
                fragment is GenderFragment -> CameraStep.Skip.INSTANCE
                fragment is AvatarAICheckoutFragment -> CameraStep.Finished.INSTANCE
                else -> CameraStep.Preparing.INSTANCE
            }
            _taskState.value = OneShot(newState)
        }
    }


    /**
     * Setting LiveData.value must happen on the main thread, so the update is launched in
     * viewModelScope, which runs on the main dispatcher.
     */
    fun savingCamera(isSaving: Boolean) {
        viewModelScope.launch {
            mutableSavingCamera.value = isSaving
        }
    }

    companion object {
        @JvmField val TAG = AvatarAIViewModel::class.java.simpleName
    }
}
