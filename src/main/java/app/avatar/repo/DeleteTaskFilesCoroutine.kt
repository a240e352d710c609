/*
 * Deletes each file listed in the repository's task photo paths; a null list deletes nothing and
 * failed deletions are ignored.
 */
package app.avatar.repo

import kotlinx.coroutines.CoroutineScope
import java.io.File

class DeleteTaskFilesCoroutine(
    val repository: AvatarAIRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val picPaths = repository.taskState.photos.value ?: emptyList()
        for (path in picPaths) {
            File(path).delete()
        }
    }
}
