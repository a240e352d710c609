/*
 * Turns picked image URIs into saved image files and hands their paths to the view model. Each URI
 * is decoded through Glide, written on the IO dispatcher into the capture directory, and kept only
 * when the save succeeds.
 */
package app.avatar.ai.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.avatar.capture.BitmapSaver
import app.avatar.capture.BitmapTarget
import app.avatar.capture.FileUtil
import app.avatar.viewmodel.AddSelectedPhotosCoroutine
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

suspend fun AvatarAIUploadMorePhotosActivity.processSelectedPhotoUris(uris: List<Uri>) {
        setLoadingVisible(true)
        val photoPaths = ArrayList<String>()
        // Each URI's list index goes into its file name, so names stay distinct within the same
        // millisecond.
        uris.forEachIndexed { index, uri ->
            loadBitmap(uri)?.let { bitmap ->
                val output = File(
                    FileUtil.INSTANCE.getCaptureDirectory(this@processSelectedPhotoUris),
                    "ai_source_${System.currentTimeMillis()}_${index}.jpg"
                )
                val saved = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    (BitmapSaver(output, bitmap, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean).invoke(this)
                }
                // Failed saves are dropped, so the list can be shorter than uris, or empty.
                if (saved) photoPaths.add(output.canonicalPath)
            }
        }
        viewModel.viewModelScope.launch {
            (AddSelectedPhotosCoroutine(viewModel, photoPaths, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
        // Runs as soon as the job is launched, without waiting for the view model to finish.
        setLoadingVisible(false)
    }

/**
 * Suspends until BitmapTarget resumes the continuation; a null bitmap makes the caller skip that
 * URI.
 */
private suspend fun AvatarAIUploadMorePhotosActivity.loadBitmap(uri: Uri): Bitmap? =
    suspendCoroutine { cont ->
        Glide.with(this@loadBitmap)
            .asBitmap()
            .load(uri)
            .into(
                BitmapTarget(
                    512,
                    512,
                    kotlin.jvm.internal.Ref.BooleanRef(), cont
                ) as Target<Bitmap>
            )
    }
