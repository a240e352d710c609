/*
 * Runs the same call as saveSelectedItems, but stores the result in _uploadedPics instead.
 */
package app.avatar.viewmodel

import android.content.Context

suspend fun ProfilePicViewModel.shareSelectedItems(context: Context) {
    _uploadedPics.value = downloadAndCollectUrls(context)
}
