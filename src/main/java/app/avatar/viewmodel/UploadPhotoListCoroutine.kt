package app.avatar.viewmodel

internal fun AvatarAIUploadMorePhotosViewModel.uploadPhotoListCoroutine() {
    val photos = photosLive.value ?: arrayListOf()
    // ai photo task uri list
    repository.taskState.mutablePhotos.postValue(ArrayList<String>(photos.size).apply {
        photos.forEach {
            add(it.uri)
        }
    })
}
