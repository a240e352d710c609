package app.avatar.viewmodel

import android.content.Context

suspend fun AvatarAIResultPackListViewModel.shareSelectedItems(context: Context) {
    _uploadedPics.value = downloadAndCollectUrls(context)
}
