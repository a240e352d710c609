package app.avatar.viewmodel

import com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIUploadMorePhotosViewModel.PhotoWrapper
import java.io.File

internal suspend fun AvatarAIUploadMorePhotosViewModel.faceCountCoroutine(photo: PhotoWrapper): Int =
    faceDetectUtil.detectFaceFromFile(File(photo.uri))
