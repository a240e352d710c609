/*
 * Checks every selected photo for faces on the IO dispatcher and marks any photo without exactly
 * one face as an error. It then republishes the list and a one-shot flag that is true only when no
 * photo is marked.
 */
package app.avatar.viewmodel

import com.talrolor.dali.ai.artist.avatar.maker.R
import app.avatar.capture.OneShot
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel.DetectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AvatarAIPhotoSelectViewModel.detectFacesCoroutine() {
    // The loading state reuses DetectResult.Failure to carry the progress message resource.
    loadingLive.postValue(DetectResult.Failure(R.string.avatar_ai_upload_more_photos_face_detecting))
    val photos = photosLive.value ?: arrayListOf()
    for (photo in photos) {
        val detectFaceCount = withContext(Dispatchers.IO) { faceCountCoroutine(photo) }
        if (detectFaceCount != 1) {
            photo.error = true
        } else {
            photo.error = false
        }
    }
    photosLive.postValue(photos)
    detectResultLive.postValue(OneShot(photos.all { !it.error }))
    loadingLive.postValue(DetectResult.Success.INSTANCE)
}
