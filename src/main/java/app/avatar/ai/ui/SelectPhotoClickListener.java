package app.avatar.ai.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SelectPhotoClickListener implements View.OnClickListener {
        public final UploadPhotoFragment fragment;

        public SelectPhotoClickListener(UploadPhotoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            UploadPhotoFragment uploadCompanion = this.fragment;
            UploadPhotoFragment companion = UploadPhotoFragment.Companion;
            Intrinsics.checkNotNullParameter(uploadCompanion, "this$0");
            uploadCompanion.openPhotoPicker();
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "select", null, null, 6);
        }
    }
