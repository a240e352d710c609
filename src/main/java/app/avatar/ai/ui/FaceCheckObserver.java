/*
 * Reacts to a one-shot face-check result in the upload-more-photos activity. On every change it
 * first sets the face-detect notice: hidden while the wrapped value is true, shown otherwise. It
 * then takes the value once. True starts the photo upload on the view model's scope, then sets
 * RESULT_OK and finishes the activity. False logs "ck_face_fail" and shows an error view on the
 * activity's lifecycle scope. A null event, or a null from take(), changes only the notice.
 */
package app.avatar.ai.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsTracker;
import app.avatar.capture.OneShot;
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.UploadPhotosCoroutineKt;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FaceCheckObserver implements Observer {
        public final AvatarAIUploadMorePhotosActivity activity;

        public FaceCheckObserver(AvatarAIUploadMorePhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object value) {
            AvatarAIUploadMorePhotosActivity activity = this.activity;
            OneShot oneShot = (OneShot) value;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // The notice view must be bound before this observer fires, or an
            // uninitialized-property exception is thrown.
            TextView faceDetectNotify = activity.tvFaceDetectNotify;
            if (faceDetectNotify == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_tvFaceDetectNotify");
                throw null;
            }

            // The visibility reads oneShot.value directly rather than through take(), so it is
            // applied without consuming the event. A null event therefore leaves the notice
            // VISIBLE.
            int visibility = (oneShot != null && ((Boolean) oneShot.value).booleanValue()) ?
                    View.INVISIBLE : View.VISIBLE;
            faceDetectNotify.setVisibility(visibility);

            if (oneShot == null) {
                return;
            }

            // take() is what decides the action. When it returns null, the method stops after the
            // visibility update.
            Boolean isFaceSatisfied = (Boolean) oneShot.take();
            if (isFaceSatisfied == null) {
                return;
            }

            if (isFaceSatisfied) {
                AvatarAIPhotoSelectViewModel activityViewModel = activity.viewModel;

                if (activityViewModel != null) {
                    // launch returns at once, so the upload is only started here and is not
                    // awaited. The activity sets its result and finishes right after.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel),
                     EmptyCoroutineContext.INSTANCE,
                     CoroutineStart.DEFAULT,
                     (scope, cont) -> UploadPhotosCoroutineKt.uploadPhotosCoroutine(activityViewModel, cont));

                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

            } else {
                AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE,
                "ck_face_fail",
                null, null, 6);

                // Runs on the activity's lifecycle scope, so the error-view coroutine is cancelled
                // if the activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                 EmptyCoroutineContext.INSTANCE,
                 CoroutineStart.DEFAULT,
                 (scope, cont) -> ShowErrorViewCoroutineKt.showErrorView(activity, cont));
            }
        }
    }
