/*
 * Counts the faces in the file at a photo's uri path, using faceDetectUtil.
 */
package app.avatar.viewmodel

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel.PhotoWrapper
import java.io.File

internal suspend fun AvatarAIPhotoSelectViewModel.faceCountCoroutine(photo: PhotoWrapper): Int =
    faceDetectUtil.detectFaceFromFile(File(photo.uri))
