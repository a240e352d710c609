package app.avatar.ai.ui;

import app.upload.grid.UploadPhotosAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.List;

public final class PhotoListObserver implements b.r.y {
        public final AvatarAIUploadMorePhotosActivity activity;

        public PhotoListObserver(AvatarAIUploadMorePhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void a(Object value) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            List photos = (List) value;

            AvatarAIUploadMorePhotosActivity uploadCompanion = AvatarAIUploadMorePhotosActivity.Companion;
            e.p.b.h_2.f(activity, "this$0");

            int count;

            if (photos == null) {
                count = 0;
            }
            else {
                UploadPhotosAdapter photoAdapter = activity.photoAdapter;
                if (photoAdapter != null) {
                    photoAdapter.setPhotos(photos);
                    count = photos.size();
                } else {
                    e.p.b.h_2.m("photoAdapter");
                    throw null;
                }
            }

            activity.updateSelectedCount(count);
        }
    }
