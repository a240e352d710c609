package app.avatar.ai.ui;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击 Next 后的处理逻辑。
 */
public final class NextStepClickListener implements View.OnClickListener {

    public final AvatarAICameraFragment fragment;

    @Override
    public final void onClick( View it) {

        AvatarAICameraViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        FaceAngle angle = (FaceAngle)viewModel.step.d();
        if (angle != null) {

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

        c.f.a.c.a.f0(b.r.r.a(this.fragment), null, null, new DetectFaceCoroutine(this.fragment, null), 3, null);

    }

    public NextStepClickListener( AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }
}
