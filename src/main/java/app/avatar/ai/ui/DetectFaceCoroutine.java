/*
 * Reads the face count of the current shot and acts on it. Any count other than exactly one shows
 * the warning and keeps the step. With one face the camera view model advances. When advance()
 * returns false, every angle's capture path is published to the repository and the activity view
 * model moves past the fragment. The label records whether detection has already been started, so
 * the body can resume after suspending.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.avatar.ai.task.FaceAngle;
import app.avatar.capture.FaceDetector;
import app.avatar.capture.FileUtil;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Accepts the shot when it shows exactly one face: next angle, or after the last one the shots go to the task.
public final class DetectFaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAICameraFragment fragment;
    public int label;

    public DetectFaceCoroutine(AvatarAICameraFragment fragment, Continuation<? super DetectFaceCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Label 0 is the first entry; after detection suspends, the resume calls in again with
        // label 1 and the count in obj.
        if (this.label == 0) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = new FaceDetector(this.fragment.requireContext().getApplicationContext()).detectFaceFromFile(this.fragment.getCaptureFile(), this);
            // Returning the suspended marker hands control back; nothing below runs until the
            // resume.
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // A count of 0 or 2 both show tvFaceDetectNotify and leave the step where it is.
        if (((Integer) obj).intValue() != 1) {
            this.fragment.tvFaceDetectNotify.setVisibility(View.VISIBLE);
        } else if (!this.fragment.viewModel.advance()) {
            ArrayList<String> shots = new ArrayList<>();
            // Enum order, so the list lines up with the files getCaptureFile named at each step.
            for (FaceAngle angle : FaceAngle.values()) {
                shots.add(new File(FileUtil.INSTANCE.getCaptureDirectory(this.fragment.requireContext()), angle.sourceFile).getAbsolutePath());
            }
            MainApplication.getRepoContainer().getAvatarRepository().taskState.mutableShots.setValue(shots);
            this.fragment.activityViewModel.moveToNextFrom(this.fragment);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DetectFaceCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DetectFaceCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
