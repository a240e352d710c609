/*
 * Copies a local picture into the shared image store and returns the new content uri as a string.
 */
package app.avatar.repo

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 结果图片保存到相册
 */
class ProfilePicRepo(private val appContext: Context) {
    // Copies the picture file (a file uri or path) into the gallery and returns its content uri, or null
    fun saveProfilePic(uri: String): String? {
        return try {
            val source = File(Uri.parse(uri).path ?: uri)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "avatar_ai_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10 (API 29); on older versions the folder
                // is left unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = appContext.contentResolver
            val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            val out = resolver.openOutputStream(target) ?: return null
            out.use { source.inputStream().use { input -> input.copyTo(it) } }
            target.toString()
        } catch (e: Exception) {
            null
        }
    }
}
