/*
 * Handles Next on the camera capture step. It logs an analytics event named after the current face
 * angle, then launches DetectFaceCoroutine in the fragment's lifecycle scope. Logging happens only
 * when the step value is non-null, but face detection is launched on every click.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 点击 Next 后的处理逻辑。
 */
public final class NextStepClickListener implements View.OnClickListener {

    public final AvatarAICameraFragment fragment;

    @Override
    public final void onClick( View it) {

        AvatarAICameraViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            // The fragment must assign its view model before the button can be clicked, or this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        FaceAngle angle = viewModel.step.getValue();
        if (angle != null) {

            // The switch map turns the enum ordinal into a case number; for example, the angle
            // mapped to 1 logs "front_next". Any other case number logs nothing.
            switch(AvatarAICameraFragment.WhenMappings.$SwitchMap$app$avatar$ai$task$FaceAngle[angle.ordinal()]) {
                case 1:
                    AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "front_next", null, null, 6);
                    break;
                case 2:
                    AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "smile_next", null, null, 6);
                    break;
                case 3:
                    AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "left_next", null, null, 6);
                    break;
                case 4:
                    AnalyticsTracker.logCreateFlow(AnalyticsTracker.INSTANCE, "right_next", null, null, 6);
                    break;
            }

        }

        // The lifecycle scope cancels detection if the fragment is destroyed before it completes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectFaceCoroutine(this.fragment, null));

    }

    public NextStepClickListener( AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }
}
