/*
 * Deletes the file of the photo at a position off the main thread, then drops it from the list. A
 * missing list or an out-of-range position returns before any loading state.
 */
package app.avatar.viewmodel

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel.DetectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AvatarAIPhotoSelectViewModel.removePhotoCoroutine(position: Int) {
    val photos = photosLive.value ?: return
    val photoWrapper = photos.getOrNull(position) ?: return
    loadingLive.postValue(DetectResult.Failure(0))
    withContext(Dispatchers.IO) {
        deletePhotoFileCoroutine(photoWrapper)
    }
    // This runs only after the deletion returns, so a throwing delete leaves the list unchanged.
    photos.removeAt(position)
    photosLive.postValue(photos)
    loadingLive.postValue(DetectResult.Success.INSTANCE)
}
