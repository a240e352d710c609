package app.avatar.ai.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;

public final class SelectPhotoClickListener implements View.OnClickListener {
        public final UploadPhotoFragment fragment;

        public SelectPhotoClickListener(UploadPhotoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            UploadPhotoFragment uploadCompanion = this.fragment;
            UploadPhotoFragment companion = UploadPhotoFragment.Companion;
            e.p.b.h_2.f(uploadCompanion, "this$0");
            uploadCompanion.openPhotoPicker();
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "select", null, null, 6);
        }
    }
