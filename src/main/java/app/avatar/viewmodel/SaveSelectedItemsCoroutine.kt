package app.avatar.viewmodel

import android.content.Context

suspend fun AvatarAIResultPackListViewModel.saveSelectedItems(context: Context) {
    _selectedPics.value = downloadAndCollectUrls(context)
}
