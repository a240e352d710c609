/*
 * Handles the upload fragment's select-photo button. It opens the photo picker screen and then
 * logs a "select" create-flow event.
 */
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
            UploadPhotoFragment fragment = this.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // launch() starts the activity asynchronously, so the analytics event is logged right
            // afterwards, before any result comes back.
            fragment.openPhotoPicker();
            AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "select", null, null, 6);
        }
    }
