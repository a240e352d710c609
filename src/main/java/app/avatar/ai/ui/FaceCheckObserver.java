package app.avatar.ai.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.avatar.capture.OneShot;
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.UploadPhotosCoroutine;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

public final class FaceCheckObserver implements b.r.y {
        public final AvatarAIUploadMorePhotosActivity activity;

        public FaceCheckObserver(AvatarAIUploadMorePhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void a(Object value) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            OneShot oneShot = (OneShot) value;

            AvatarAIUploadMorePhotosActivity uploadCompanion = AvatarAIUploadMorePhotosActivity.Companion;
            e.p.b.h_2.f(activity, "this$0");

            TextView faceDetectNotify = activity.tvFaceDetectNotify;
            if (faceDetectNotify == null) {
                e.p.b.h_2.m("_tvFaceDetectNotify");
                throw null;
            }

            int visibility = (oneShot != null && ((Boolean) oneShot.value).booleanValue()) ?
                    View.INVISIBLE : View.VISIBLE;
            faceDetectNotify.setVisibility(visibility);

            if (oneShot == null) {
                return;
            }

            Boolean isFaceSatisfied = (Boolean) oneShot.take();
            if (isFaceSatisfied == null) {
                return;
            }

            if (isFaceSatisfied) {
                AvatarAIPhotoSelectViewModel activityViewModel = activity.viewModel;

                if (activityViewModel != null) {
                    c.f.a.c.a.f0(b.j.b.i_2.H(activityViewModel),
                     null,
                     null,
                     new UploadPhotosCoroutine(activityViewModel, null),
                     3, null);

                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    e.p.b.h_2.m("viewModel");
                    throw null;
                }

            } else {
                AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE,
                "ck_face_fail",
                null, null, 6);

                c.f.a.c.a.f0(b.r.r.a(activity),
                 null,
                 null,
                 new ShowErrorViewCoroutine(activity, null),
                 3, null);
            }
        }
    }
