/*
 * Routes the upload grid's plus and delete taps to the hosting activity. A plus tap opens its
 * image picker; a delete tap starts a coroutine that removes the photo at the tapped position. The
 * launcher and view model are read from the activity on each call.
 */
package app.avatar.ai.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import app.upload.grid.UploadPhotosAdapter;

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.RemovePhotoCoroutineKt;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhotoPickerCallback implements UploadPhotosAdapter.PhotoActionListener {
    public final AvatarAIUploadMorePhotosActivity activity;

    public PhotoPickerCallback(AvatarAIUploadMorePhotosActivity activity) { this.activity = activity; }

    @Override
    public void onPlusClick() {
        ActivityResultLauncher<String> launcher = activity.photoPickLauncher;
        // The MIME filter restricts the picker to images of any subtype.
        launcher.launch("image/*");
    }

    @Override
    public void onDelete(int position) {
        AvatarAIPhotoSelectViewModel viewModel = activity.viewModel;

        // Running in the view model's scope lets the removal outlive activity recreation, and it
        // is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RemovePhotoCoroutineKt.removePhotoCoroutine(viewModel, position, cont));
    }
}
