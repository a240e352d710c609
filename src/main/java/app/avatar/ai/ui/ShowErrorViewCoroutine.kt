/*
 * Shows the error view for ERROR_VIEW_SHOW_MS, then hides it.
 */
package app.avatar.ai.ui

import android.view.View
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity
import kotlinx.coroutines.delay

suspend fun AvatarAIUploadMorePhotosActivity.showErrorView() {
        _vError.visibility = View.VISIBLE
        // Suspends rather than blocking, so the thread stays free meanwhile.
        delay(AvatarAIUploadMorePhotosActivity.ERROR_VIEW_SHOW_MS)
        _vError.visibility = View.GONE
    }
