package app.avatar.repo

import android.os.Build
import app.avatar.ai.model.BlankValue
import app.avatar.ai.model.EmptySValue
import app.avatar.ai.model.ApiStub
import app.avatar.ai.model.NoneValue
import app.avatar.ai.model.NullValue
import app.avatar.ai.model.QueryRequest
import app.avatar.ai.model.VoidValue
import app.avatar.ai.task.TaskResult
import kotlinx.coroutines.withContext

internal suspend fun queryAvatarAITask(taskId: String, repository: AvatarAIRepository) {
    if (taskId.isEmpty()) return

    val request = QueryRequest(2, Build.VERSION.SDK_INT.toString(), "YOUR_APP_KEY", 2, repository.uuidProvider.getUuid(), taskId, "YOUR_APP_SECRET")

    try {
        val response = repository.remoteService.queryItems(request)
        if (!response.isSuccessful) return

        val result = response.body() ?: return
        val data = result.data ?: return

        val status = when (data.status) {
            10001 -> EmptySValue
            10002 -> NullValue
            10003 -> NoneValue
            10004 -> ApiStub(null)
            10006 -> BlankValue
            else -> VoidValue
        }

        val state = when {
            status == NoneValue -> TaskResult.TaskComplete
            status == NullValue || status == BlankValue -> TaskResult.InProgress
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
