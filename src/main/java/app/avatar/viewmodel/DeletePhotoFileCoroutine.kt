package app.avatar.viewmodel

import com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIUploadMorePhotosViewModel.PhotoWrapper
import java.io.File

internal suspend fun AvatarAIUploadMorePhotosViewModel.deletePhotoFileCoroutine(photoWrapper: PhotoWrapper): Boolean =
    File(photoWrapper.uri).delete()
