/*
 * Mirrors the observed photo list into the upload activity's grid adapter, then passes the list
 * size to updateSelectedCount. A null list leaves the adapter as it is and reports a count of 0.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.upload.grid.UploadPhotosAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoListObserver implements Observer {
        public final AvatarAIUploadMorePhotosActivity activity;

        public PhotoListObserver(AvatarAIUploadMorePhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object value) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            List photos = (List) value;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            int count;

            // Example: null gives count 0 and no adapter call, while a list of 3 paths updates the
            // adapter and gives count 3.
            if (photos == null) {
                count = 0;
            }
            else {
                // The adapter must be set before the LiveData delivers a non-null list, or an
                // uninitialized-property exception is thrown.
                UploadPhotosAdapter photoAdapter = activity.photoAdapter;
                if (photoAdapter != null) {
                    photoAdapter.setPhotos(photos);
                    count = photos.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                    throw null;
                }
            }

            activity.updateSelectedCount(count);
        }
    }
