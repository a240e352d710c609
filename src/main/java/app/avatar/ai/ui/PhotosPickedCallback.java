package app.avatar.ai.ui;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.List;

public final class PhotosPickedCallback implements b.a.m.b_2 {
        public final AvatarAIUploadMorePhotosActivity activity;

        public PhotosPickedCallback(AvatarAIUploadMorePhotosActivity owner) {
            this.activity = owner;
        }

        @Override
        public final void a(Object obj) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            List uris = (List) obj;

            AvatarAIUploadMorePhotosActivity uploadCompanion = AvatarAIUploadMorePhotosActivity.Companion;
            e.p.b.h_2.f(activity, "this$0");

            e.p.b.h_2.e(uris,"uris");
            if (!uris.isEmpty()) {

                c.f.a.c.a.f0(b.r.r.a(activity),
                 null, null,
                 new ProcessSelectedPhotosCoroutine(activity, uris, null),
                 3, null);
            }
        }
    }
