package app.avatar.viewmodel

import kotlinx.coroutines.coroutineScope

internal suspend fun AvatarAIUploadMorePhotosViewModel.uploadPhotosCoroutine() {
    coroutineScope {
        uploadPhotoListCoroutine()
    }
}
