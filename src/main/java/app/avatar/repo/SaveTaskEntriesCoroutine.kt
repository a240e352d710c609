/*
 * Passes status code 2 with remaining time 0 to updateStatus for the task, then inserts one
 * AvatarAIPics row per result, built from its url and style.
 */
package app.avatar.repo

import app.avatar.ai.model.FetchResponseDataResult
import app.avatar.model.AvatarAIPics

internal suspend fun saveTaskEntries(
    repository: AvatarAIRepository,
    taskId: String,
    results: List<FetchResponseDataResult>
) {
    repository.avatarAIDatabase.avatarAIDao.updateStatus(taskId, 2, 0)
    repository.avatarAIDatabase.avatarAIDao.insertPictures((results.map { item ->
        AvatarAIPics(item.url, taskId, item.style)
    }.toTypedArray()))
}
