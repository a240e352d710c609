/*
 * Suspends until downloadAndCollectUrls returns, then stores its result in the view model's
 * _selectedPics.
 */
package app.avatar.viewmodel

import android.content.Context

suspend fun ProfilePicViewModel.saveSelectedItems(context: Context) {
    _selectedPics.value = downloadAndCollectUrls(context)
}
