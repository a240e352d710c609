/*
 * Fetches a task's results from the remote service, stores them in the database, then consumes the
 * purchase tied to that task. An empty task id, an unsuccessful response, a null body or null
 * results end the call early, and any exception is caught without being rethrown.
 */
package app.avatar.repo

import android.os.Build
import androidx.room.withTransaction
import app.avatar.ai.model.FetchRequest

internal suspend fun fetchTaskResult(taskId: String, repository: AvatarAIRepository) {
    if (taskId.isEmpty()) return
    val request = FetchRequest(2, Build.VERSION.SDK_INT.toString(), "YOUR_APP_KEY", 2, repository.uuidProvider.getUuid(), taskId, "YOUR_APP_SECRET")
    try {
        val response = repository.remoteService.fetchTasks(request)
        val result = response.body()
        if (!response.isSuccessful || result == null) return

        val outcomes = result.data?.results ?: return

        // Room's withTransaction commits the saved entries together and rolls them back if the
        // block throws.
        repository.avatarAIDatabase.withTransaction {
            saveTaskEntries(repository, taskId, outcomes)
        }

        try {
            // log tag is read, nothing is written out
            AvatarAIRepository.LOG_TAG
            // Runs only after the save commits, so a failure here leaves the saved entries in
            // place.
            repository.consumePurchase(taskId, 3)
        } catch (error: Exception) {
            AvatarAIRepository.LOG_TAG
        }
    } catch (error: Exception) {
        AvatarAIRepository.LOG_TAG
    }
}
