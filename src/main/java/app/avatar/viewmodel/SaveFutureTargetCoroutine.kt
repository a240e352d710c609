/*
 * Downloads a Glide future target's file on the IO dispatcher, then passes that file's URI string
 * and the edit flag to the result view model for saving.
 */
package app.avatar.viewmodel

import android.net.Uri
import com.app.studio.ai.artist.avatar.maker.DownloadFileCoroutine
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveFutureTargetCoroutine internal constructor(
    private val futureTarget: FutureTarget<File>,
    private val resultViewModel: AvatarAIResultPicDetailViewModel,
    private val isEdit: Boolean
) {
    suspend fun run() {
        val file = withContext(Dispatchers.IO, DownloadFileCoroutine(futureTarget, null) as suspend kotlinx.coroutines.CoroutineScope.() -> File?)
        // A null download result skips saving entirely.
        file?.let { resultViewModel.saveFileToStorage(Uri.fromFile(it).toString(), isEdit) }
    }
}
