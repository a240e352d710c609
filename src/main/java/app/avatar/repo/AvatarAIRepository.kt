/*
 * Acts as the data layer for avatar generation: it uploads the user's images, submits a generation
 * job, records purchase consumption and push tokens, and drives the shared AvatarAiViewModel held
 * in taskState. The main path is submitCurrentAvatarAITask. For each image it asks the server for
 * an upload bucket, posts the file as multipart to that bucket's domain, and collects the bucket's
 * final URL. It then maps the selected product to style counts and submits the job, whose token is
 * saved to the task database and preferences. Most network calls swallow exceptions and retry by
 * recursion, so a retryCount of N allows up to N+1 attempts.
 */
package app.avatar.repo

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.avatar.ai.model.MediaUploadRequest
import app.avatar.ai.model.MediaUploadResponseData
import app.avatar.ai.model.PayConsumeRequest
import app.avatar.ai.model.RegisterTokenRequest
import app.avatar.ai.model.SubmitRequest
import app.avatar.ai.model.SubmitRequestParam
import app.avatar.ai.state.AvatarAiViewModel
import app.avatar.ai.task.TaskCommand
import app.avatar.ai.task.TaskResult
import app.avatar.ai.task.ViewState
import app.avatar.capture.FileUtil
import app.avatar.capture.UuidProvider
import app.avatar.model.AvatarAITask
import app.avatar.model.AvatarAITaskPics
import app.network.api.ApiService
import app.prefs.SharedPrefs
import app.remoteconfig.RemoteConfigHolder
import com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File
import kotlin.random.Random

/**
 * Product identifiers matched by mapProductToGenInfo. Each constant's value is the same text as
 * its name.
 */
const val cyber_dali_ai_50_pack_original_price_20230112 =
    "cyber_dali_ai_50_pack_original_price_20230112"
const val cyber_dali_ai_50_pack_special_offer_20230112 =
    "cyber_dali_ai_50_pack_special_offer_20230112"
const val cyber_dali_ai_200_pack_original_price_20230112 =
    "cyber_dali_ai_200_pack_original_price_20230112"
const val cyber_dali_ai_200_pack_special_offer_20230112 =
    "cyber_dali_ai_200_pack_special_offer_20230112"

const val cyber_dali_original_price = "cyber_dali_original_price"
const val cyber_dali_special_offer = "cyber_dali_special_offer_2"
const val cyber_dali_redeem_price = "cyber_dali_redeem_price"


/**
 * 处理远程商店 数据获取 数据解析
 */
class AvatarAIRepository constructor(
    internal val appContext: Context,
    @JvmField internal val repoScope: CoroutineScope,
    internal val remoteDispatcher: CoroutineDispatcher,
    internal val remoteService: ApiService,
    @JvmField internal val avatarAIDatabase: AvatarAIDatabase,
    internal val uuidProvider: UuidProvider,
    private val spManager: SharedPrefs,
    remoteConfig: RemoteConfigHolder
) {
    // viewmodel 与 中心数据保存 1-1
    @JvmField var taskState: AvatarAiViewModel = AvatarAiViewModel()

    /**
     * Counts sent with a submitted job: styles becomes styleCount and variations becomes
     * styleLoops in SubmitRequestParam.
     */
    data class TaskGenInfo(
        val styles: Int,
        val variations: Int,
    )

    /**
     * Several product ids share a result here. For example, both 200-pack ids give 20 styles with
     * 10 variations, and all three cyber_dali ids give 10 with 10.
     */
    internal fun mapProductToGenInfo(
        productId: String
    ): TaskGenInfo {
        return when (productId) {
            // special offer 50 aka,basic
            cyber_dali_ai_50_pack_original_price_20230112, cyber_dali_ai_50_pack_special_offer_20230112 -> TaskGenInfo(
                styles = 10,
                variations = 5,
            )
            // special offer 200 aka,VIP
            cyber_dali_ai_200_pack_original_price_20230112, cyber_dali_ai_200_pack_special_offer_20230112 -> TaskGenInfo(
                styles = 20,
                variations = 10,
            )
            // special offer 200 aka,withdraw
            cyber_dali_special_offer, cyber_dali_redeem_price, cyber_dali_original_price -> TaskGenInfo(
                styles = 10,
                variations = 10,
            )
            // default
            else -> {
                // Covers unknown ids and the empty string. submitCurrentAvatarAITask passes ""
                // when no product is set, which gives 10 styles and 5 variations, the same as the
                // 50-pack ids.
                TaskGenInfo(
                    styles = 10,
                    variations = 5,
                )
            }
        }
    }

    internal suspend fun uploadImageFromPath(
        imageUrl: String,
        mimeType: String,
        queryParams: Map<String, String>,
        fileParamsName: String,
        postUrl: String,
    ): Boolean {
        return uploadImage(File(imageUrl), mimeType, queryParams, fileParamsName, postUrl)
    }

    /**
     * setStateIdle and setStateDone both clear the selected photos and gender. They differ only in
     * the view state: this one sets Idle, while setStateDone sets Initial.
     */
    fun setStateIdle() {
        taskState.mutablePhotos.value = emptyList()
        taskState.mutableGender.value = AvatarAiViewModel.Gender.None
        taskState.mutableState.value = ViewState.Idle.INSTANCE
    }

    fun setStateDone() {
        taskState.mutablePhotos.value = emptyList()
        taskState.mutableGender.value = AvatarAiViewModel.Gender.None
        taskState.mutableState.value = ViewState.Initial.INSTANCE
    }

    fun setProductId(productId: String) {
        taskState.mutableProductId.value = productId
    }

    /**
     * distinctUntilChanged drops a new value from the DAO if it equals the previous one, so
     * observers run only on real changes to the task's pictures.
     */
    fun getTaskPicsLive(taskId: String): LiveData<AvatarAITaskPics> {
        return Transformations.distinctUntilChanged(avatarAIDatabase.avatarAIDao.getTask(taskId))
    }

    /**
     * Asks the server where the next image should go. A failed HTTP status, a null body and a
     * thrown exception all leave data null. For example, retryCount 3 allows up to four requests
     * before null is returned.
     */
    private suspend fun requestUploadBucket(
        retryCount: Int,
    ): MediaUploadResponseData? {
        var data: MediaUploadResponseData? = null
        val mediaUploadRequest = MediaUploadRequest(
            type = 2,
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            signature = "YOUR_API_SIGNATURE",
            uuid = uuidProvider.getUuid(),
            pkg = "YOUR_API_PKG",
        )
        try {
            val response = remoteService.uploadMedia(mediaUploadRequest)
            if (response.isSuccessful) {
                data = response.body()?.data
            }
        } catch (e: Exception) {
        }
        // Retries only when nothing usable came back. A non-null result returns at once, even with
        // retries left.
        return if (data == null && retryCount > 0) {
            requestUploadBucket(retryCount - 1)
        } else {
            data
        }
    }

    /**
     * Returns the job token, or "" once every attempt fails. The empty string is how the caller
     * detects failure.
     */
    private suspend fun submitTask(
        request: SubmitRequest,
        retryCount: Int,
    ): String {
        var token: String? = null
        try {
            val response = remoteService.submitTask(request)
            if (response.isSuccessful) {
                token = response.body()?.data?.token
            }
        } catch (e: Exception) {
        }
        return if (token.isNullOrEmpty()) {
            if (retryCount > 0) {
                submitTask(request, retryCount - 1)
            } else {
                ""
            }
        } else {
            // The task row is written before the preferences. From this point on the token counts
            // as submitted, and the new row is marked InProgress and not consumed.
            val task = AvatarAITask(
                token,
                TaskResult.InProgress,
                System.currentTimeMillis(),
                120,
                false
            )
            avatarAIDatabase.avatarAIDao.insertTasks(arrayOf(task))
            // Runs DeleteTaskFilesCoroutine on the IO dispatcher and suspends until it finishes,
            // so the token is returned only after that work completes.
            withContext(Dispatchers.IO, DeleteTaskFilesCoroutine(this@AvatarAIRepository))
            // The image URLs are stored as a set, so duplicate URLs collapse and the list order is
            // not kept.
            SharedPrefs.sharedPreferences.edit()
                .putStringSet("pref_avatar_ai_pending_urls", request.imageUrls.toSet()).apply()
            spManager.putString("pref_avatar_ai_pending_gender", request.params.objectType)
            token
        }
    }

    /**
     * Returns false without any network call when the file is missing, is a directory, or postUrl
     * is empty. Any thrown exception also yields false instead of propagating.
     */
    private suspend fun uploadImage(
        file: File,
        mimeType: String,
        queryParams: Map<String, String>,
        fileParamsName: String,
        postUrl: String,
    ): Boolean {
        if (!file.exists() || !file.isFile) {
            return false
        }
        if (postUrl.isEmpty()) {
            return false
        }
        val multipartBody = mutableMapOf<String, RequestBody>()
        for ((name, value) in queryParams) {
            // Each query parameter becomes a plain-text part with no media type.
            multipartBody[name] = value.toByteArray().toRequestBody(null, 0)
        }
        // Added after the query parameters, so a query parameter with the same name as
        // fileParamsName is replaced by the file part.
        multipartBody[fileParamsName] = file.asRequestBody(mimeType.toMediaTypeOrNull())
        return try {
            val response = remoteService.postUrl(postUrl, multipartBody)
            file.canonicalPath
            response.isSuccessful
        } catch (e: Exception) {
            file.canonicalPath
            false
        }
    }


    /**
     * Runs in repoScope, so the caller does not wait. An empty taskId returns before anything is
     * launched.
     */
    fun consumePurchase(taskId: String, retryCount: Int) {
        if (taskId.isEmpty()) {
            return
        }
        repoScope.launch {
            suspend fun doConsume(): Response<Unit>? {
                var response: Response<Unit>? = null
                val consumePaymentRequest = PayConsumeRequest(
                    type = 2,
                    deviceVersion = Build.VERSION.SDK_INT.toString(),
                    signature = "YOUR_API_SIGNATURE",
                    uuid = uuidProvider.getUuid(),
                    pkg = "YOUR_API_PKG",
                    token = taskId,
                    payChannel = 2
                )
                try {
                    val consumeResponse =
                        remoteService.consumePayment(consumePaymentRequest)
                    if (consumeResponse.isSuccessful) {
                        response = consumeResponse
                    }
                } catch (e: Exception) {
                }
                return response
            }

            // A null response means a failed status or an exception. A retry calls consumePurchase
            // again, which launches a new coroutine instead of looping in this one.
            if (doConsume() == null) {
                if (retryCount > 0) {
                    consumePurchase(taskId, retryCount - 1)
                }
            } else {
                // The task is marked consumed in the database only after the server accepted the
                // request.
                avatarAIDatabase.avatarAIDao.updateConsumed(taskId, true)
            }
        }
    }

    /**
     * Runs in repoScope and retries in a newly launched coroutine in the same way as
     * consumePurchase.
     */
    fun registerPushToken(pushToken: String, retryCount: Int) {
        repoScope.launch {
            suspend fun doSave(): Boolean {
                var response = false
                val request =
                    RegisterTokenRequest(
                        type = 2,
                        deviceVersion = Build.VERSION.SDK_INT.toString(),
                        signature = "YOUR_API_SIGNATURE",
                        backend = 2,
                        uuid = uuidProvider.getUuid(),
                        pkg = "YOUR_API_PKG",
                        pushToken,
                        appContext.packageName,
                    )
                try {
                    val saveResponse = remoteService.savePush(request)
                    if (saveResponse.isSuccessful) {
                        // The token is recorded as last uploaded only on a successful response.
                        // Failures leave the previous value in place.
                        spManager.putString("pref_last_success_upload_fcm_token", pushToken)
                        response = true
                    }
                } catch (e: Exception) {
                }
                return response
            }

            val success = doSave()
            if (!success) {
                if (retryCount > 0) {
                    registerPushToken(pushToken, retryCount - 1)
                }
            }
        }
    }


    // Retry panel: submits the current photos, gender and product again
    fun reload() {
        submitCurrentAvatarAITask()
    }

    /**
     * Sets Loading first, then ends in exactly one state: Loaded with the token, or Empty when an
     * upload, a bucket request or the submit fails.
     */
    fun submitCurrentAvatarAITask() {
        repoScope.launch {
            taskState.setState(ViewState.Loading.INSTANCE)
            val imageUrls = mutableListOf<String>()
            val retryCount = 3
            // Shots are uploaded before photos, so their URLs come first in imageUrls. A null list
            // counts as empty. If both lists are empty, the job is still submitted with no image
            // URLs.
            val shots = taskState.shots.value.orEmpty()
            for (shot in shots) {
                val mimeType = FileUtil.INSTANCE.getMimeType(shot)
                // A fresh bucket is requested for every image, and each uses its own upload domain
                // and final URL.
                val bucket = requestUploadBucket(retryCount)
                bucket?.let { uploadInfo ->
                    val success = uploadImageFromPath(
                        shot,
                        mimeType,
                        uploadInfo.subParams,
                        uploadInfo.fileParamsName,
                        uploadInfo.uploadDomain
                    )
                    if (success) {
                        imageUrls += uploadInfo.finalUrl
                    } else {
                        taskState.setState(ViewState.Empty.INSTANCE)
                        // Stops the whole task at the first failed image, so a job is never
                        // submitted with only part of the images.
                        return@launch
                    }
                } ?: run {
                    taskState.setState(ViewState.Empty.INSTANCE)
                    return@launch
                }
            }
            val files = taskState.photos.value.orEmpty()
            for (file in files) {
                val mimeType = FileUtil.INSTANCE.getMimeType(file)
                val bucket = requestUploadBucket(retryCount)
                bucket?.let { uploadInfo ->
                    val success = uploadImageFromPath(
                        file,
                        mimeType,
                        uploadInfo.subParams,
                        uploadInfo.fileParamsName,
                        uploadInfo.uploadDomain
                    )
                    if (success) {
                        imageUrls += uploadInfo.finalUrl
                    } else {
                        taskState.setState(ViewState.Empty.INSTANCE)
                        return@launch
                    }
                } ?: run {
                    taskState.setState(ViewState.Empty.INSTANCE)
                    return@launch
                }
            }

            val gender = taskState.gender.value
            val productId = taskState.productId.value.orEmpty()
            val mappedTaskInfo = mapProductToGenInfo(productId)
            // A gender of None, or any value other than Male or Female, is replaced by a random
            // pick. Random.nextInt(2) returning 0 gives "male", and 1 gives "female".
            val requestGender: String = when (gender) {
                AvatarAiViewModel.Gender.Male -> {
                    "male"
                }
                AvatarAiViewModel.Gender.Female -> {
                    "female"
                }
                else -> {
                    when (Random.nextInt(2) == 0) {
                        true -> {
                            "male"
                        }
                        false -> {
                            "female"
                        }
                    }
                }
            }
            val request = SubmitRequest(
                type = 2,
                deviceVersion = Build.VERSION.SDK_INT.toString(),
                signature = "YOUR_API_SIGNATURE",
                backend = 2,
                uuid = uuidProvider.getUuid(),
                pkg = "YOUR_API_PKG",
                imageUrls = imageUrls,
                params = SubmitRequestParam(
                    objectType = requestGender,
                    styleCount = mappedTaskInfo.styles,
                    styleLoops = mappedTaskInfo.variations,
                ),
            )
            // The same retryCount of 3 used for buckets also allows up to four submit attempts.
            val token = submitTask(request, retryCount)
            taskState.setState(if (token.isNotEmpty()) ViewState.Loaded(token) else ViewState.Empty.INSTANCE)
        }
    }


    /**
     * Runs VerifyPurchaseCoroutine on remoteDispatcher with these arguments and suspends until it
     * returns its TaskCommand. By default retryCount is 1 and timeout is 3.
     */
    suspend fun fetchGenerationResult(
        productId: String?,
        purchaseToken: String?,
        retryCount: Int = 1,
        timeout: Int = 3,
    ): TaskCommand {
        return withContext(
            remoteDispatcher,
            VerifyPurchaseCoroutine(productId, retryCount, this@AvatarAIRepository, purchaseToken, timeout)
        )
    }

    companion object {
        const val LOG_TAG = "a"
    }
}
