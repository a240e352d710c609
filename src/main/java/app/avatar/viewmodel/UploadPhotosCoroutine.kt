/*
 * Runs the photo-list publish inside coroutineScope and returns only after it finishes.
 */
package app.avatar.viewmodel

import kotlinx.coroutines.coroutineScope

internal suspend fun AvatarAIPhotoSelectViewModel.uploadPhotosCoroutine() {
    coroutineScope {
        uploadPhotoListCoroutine()
    }
}
