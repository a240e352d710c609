/*
 * Receives the URI list returned by a multi-item picker result. When the list is non-empty, it
 * processes the URIs in a coroutine on the upload-more-photos activity's lifecycle scope.
 */
package app.avatar.ai.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhotosPickedCallback implements ActivityResultCallback {
        public final AvatarAIUploadMorePhotosActivity activity;

        public PhotosPickedCallback(AvatarAIUploadMorePhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onActivityResult(Object obj) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            List uris = (List) obj;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // A null result list throws here instead of reaching processSelectedPhotoUris.
            Intrinsics.checkNotNullExpressionValue(uris,"uris");
            // An empty list starts no work, so the screen stays as it was.
            if (!uris.isEmpty()) {

                // The lifecycle scope cancels the processing if the activity is destroyed before
                // it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                 EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                 (scope, cont) -> ProcessSelectedPhotosCoroutineKt.processSelectedPhotoUris(activity, uris, cont));
            }
        }
    }
