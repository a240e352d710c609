/*
 * Deletes the local file at a photo's uri path and returns false if nothing was deleted.
 */
package app.avatar.viewmodel

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel.PhotoWrapper
import java.io.File

internal suspend fun AvatarAIPhotoSelectViewModel.deletePhotoFileCoroutine(photoWrapper: PhotoWrapper): Boolean =
    File(photoWrapper.uri).delete()
