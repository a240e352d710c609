/*
 * Polls a remote service for one task's status and acts on the answer. A completed task leads to
 * fetchTaskResult on the repository's remote dispatcher. Any other status is passed to
 * updateStatus with the mapped TaskResult's code and the remaining minutes.
 */
package app.avatar.repo

import android.os.Build
import app.avatar.ai.model.InProgress10006
import app.avatar.ai.model.Failed10001
import app.avatar.ai.model.Failed10004
import app.avatar.ai.model.Completed
import app.avatar.ai.model.InProgress10002
import app.avatar.ai.model.QueryRequest
import app.avatar.ai.model.UnknownStatus
import app.avatar.ai.task.TaskResult
import kotlinx.coroutines.withContext

internal suspend fun queryAvatarAITask(taskId: String, repository: AvatarAIRepository) {
    if (taskId.isEmpty()) return

    val request = QueryRequest(2, Build.VERSION.SDK_INT.toString(), "YOUR_APP_KEY", 2, repository.uuidProvider.getUuid(), taskId, "YOUR_APP_SECRET")

    try {
        val response = repository.remoteService.queryItems(request)
        // A failed HTTP response, a missing body or missing data ends the call with no update.
        if (!response.isSuccessful) return

        val result = response.body() ?: return
        val data = result.data ?: return

        // Any code outside the five listed, for example 10005, becomes UnknownStatus and so ends
        // up as TaskResult.Failed.
        val status = when (data.status) {
            10001 -> Failed10001
            10002 -> InProgress10002
            10003 -> Completed
            10004 -> Failed10004(null)
            10006 -> InProgress10006
            else -> UnknownStatus
        }

        val state = when {
            status == Completed -> TaskResult.TaskComplete
            status == InProgress10002 || status == InProgress10006 -> TaskResult.InProgress
            else -> TaskResult.Failed
        }

        if (state == TaskResult.TaskComplete) {
            withContext(repository.remoteDispatcher) {
                fetchTaskResult(taskId, repository)
            }
        } else {
            repository.avatarAIDatabase.avatarAIDao.updateStatus(taskId, state.code, data.remainTimeMin)
        }
    } catch (error: Exception) {
        // log tag is read, nothing is written out
        AvatarAIRepository.LOG_TAG
    }
}
