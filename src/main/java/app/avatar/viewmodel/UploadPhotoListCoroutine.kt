/*
 * Posts the selected photos' uris, in order, to the task state. With no selection it posts an
 * empty list.
 */
package app.avatar.viewmodel

internal fun AvatarAIPhotoSelectViewModel.uploadPhotoListCoroutine() {
    val photos = photosLive.value ?: arrayListOf()
    // ai photo task uri list
    repository.taskState.mutablePhotos.postValue(ArrayList<String>(photos.size).apply {
        photos.forEach {
            add(it.uri)
        }
    })
}
