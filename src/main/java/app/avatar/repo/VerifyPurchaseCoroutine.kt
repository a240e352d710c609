/*
 * Verifies a purchase with the remote payment service and turns the result into a TaskCommand. The
 * request is built from the SDK level, device id, certificate, product id, type and package name.
 * A successful response maps to Refresh when its status is 0 and to Retry otherwise, while an HTTP
 * failure or exception maps to Submit with a message. A Submit with retries left hands off to the
 * repository's fetchGenerationResult.
 */
package app.avatar.repo

import android.os.Build
import app.avatar.ai.model.PayVerifyRequest
import app.avatar.ai.task.TaskCommand
import kotlinx.coroutines.CoroutineScope

class VerifyPurchaseCoroutine(
    val productId: String?,
    val type: Int,
    val repository: AvatarAIRepository,
    val cert: String?,
    val retries: Int
) : suspend (CoroutineScope) -> TaskCommand {

    override suspend fun invoke(scope: CoroutineScope): TaskCommand {
        // Only type 1 needs a product id; other types go on with a null or empty one.
        if (productId.isNullOrEmpty() && type == 1) {
            return TaskCommand.Submit("Invalid productId: $productId")
        }

        val systemVersion = Build.VERSION.SDK_INT.toString()
        val device = repository.uuidProvider.getUuid()
        val next = cert.orEmpty()
        val packageName = repository.appContext.packageName

        val request = PayVerifyRequest(2, systemVersion, "YOUR_APP_KEY", device, "YOUR_APP_SECRET", next, productId, type, packageName)

        val outcome = try {
            val response = repository.remoteService.verifyPayment(request)
            // log tag and message are built, nothing is written out
            AvatarAIRepository.LOG_TAG
            "verifyPurchase: $cert, response: $response, isSuccessful: ${response.isSuccessful}, status: ${response.body()?.data?.status}"
            if (response.isSuccessful) {
                if (response.body()?.data?.status == 0) TaskCommand.Refresh.INSTANCE else TaskCommand.Retry.INSTANCE
            } else TaskCommand.Submit(response.raw().message)
        } catch (error: Exception) {
            AvatarAIRepository.LOG_TAG
            TaskCommand.Submit(error.message)
        }

        val done = outcome == TaskCommand.Refresh.INSTANCE || outcome == TaskCommand.Retry.INSTANCE
        // With retries 2, a Submit calls fetchGenerationResult with 1; with retries 0, the Submit
        // is returned.
        if (done || retries <= 0) return outcome

        return repository.fetchGenerationResult(productId, cert, type, retries - 1)
    }
}
