/*
 * Tracks a guided face capture as two values: which face angle is being shot, and whether the
 * screen shows the live camera or the captured shot. advance and goBack read both values, treat a
 * missing one as Camera and Front, and rewrite one or both. Each returns false when there is no
 * further step in its direction. step and viewStatus are read-only views of the same two objects.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.ai.task.CaptureMode;
import app.avatar.ai.task.FaceAngle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class AvatarAICameraViewModel extends ViewModel {
    public final MutableLiveData<FaceAngle> _currentStepLive;
    public final MutableLiveData<CaptureMode> _currentViewStatusLive;
    public final LiveData<FaceAngle> step;
    public final LiveData<CaptureMode> viewStatus;

    public AvatarAICameraViewModel() {
        MutableLiveData<FaceAngle> stepLiveData = new MutableLiveData<>(FaceAngle.Front);
        this._currentStepLive = stepLiveData;
        this.step = stepLiveData;
        MutableLiveData<CaptureMode> viewStatusLiveData = new MutableLiveData<>(CaptureMode.Camera);
        this._currentViewStatusLive = viewStatusLiveData;
        this.viewStatus = viewStatusLiveData;
    }

    /**
     * True once the state has left its start, meaning the mode's index in CaptureMode.values() or
     * the step's index in FaceAngle.values() is above 0. While both indexes are 0 it returns
     * false.
     */
    public final boolean isNotInitial() {
        CaptureMode currentMode = this._currentViewStatusLive.getValue();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        Intrinsics.checkNotNullExpressionValue(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        FaceAngle currentStep = this._currentStepLive.getValue();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        Intrinsics.checkNotNullExpressionValue(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        if (ArraysKt.indexOf(CaptureMode.values(), currentMode) > 0) {
            return true;
        }
        return ArraysKt.indexOf(FaceAngle.values(), currentStep) > 0;
    }

    public final boolean isCameraView() {
        CaptureMode currentCaptureMode = this._currentViewStatusLive.getValue();
        if (currentCaptureMode == null) {
            currentCaptureMode = CaptureMode.Camera;
        }
        Intrinsics.checkNotNullExpressionValue(currentCaptureMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        return CaptureMode.Camera == currentCaptureMode;
    }

    /**
     * From Camera it only switches to Capture. From Capture it moves to the next FaceAngle and
     * back to Camera. Example: index 1 in Capture becomes index 2 in Camera.
     */
    public final boolean advance() {
        CaptureMode currentMode = this._currentViewStatusLive.getValue();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        Intrinsics.checkNotNullExpressionValue(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        if (currentMode == CaptureMode.Camera) {
            this._currentViewStatusLive.setValue(CaptureMode.Capture);
            return true;
        }
        FaceAngle currentStep = this._currentStepLive.getValue();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        Intrinsics.checkNotNullExpressionValue(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        int index = ArraysKt.indexOf(FaceAngle.values(), currentStep);
        FaceAngle.values();
        // At index 3 or more nothing changes and the mode stays Capture, so index + 1 below is
        // never more than 3.
        if (index >= 3) {
            return false;
        }
        this._currentStepLive.setValue(FaceAngle.values()[index + 1]);
        // Each new angle starts again in the live camera view.
        this._currentViewStatusLive.setValue(CaptureMode.Camera);
        return true;
    }

    /**
     * This is the mirror of advance. From Capture it returns to Camera on the same step. From
     * Camera it moves to the previous FaceAngle and shows it in Capture, so the earlier shot is
     * seen again. Example: index 2 in Camera becomes index 1 in Capture. At index 0 it returns
     * false and changes nothing.
     */
    public final boolean goBack() {
        CaptureMode currentMode = this._currentViewStatusLive.getValue();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        Intrinsics.checkNotNullExpressionValue(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        if (currentMode == CaptureMode.Capture) {
            this._currentViewStatusLive.setValue(CaptureMode.Camera);
            return true;
        }
        FaceAngle currentStep = this._currentStepLive.getValue();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        Intrinsics.checkNotNullExpressionValue(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        int index = ArraysKt.indexOf(FaceAngle.values(), currentStep);
        if (index <= 0) {
            return false;
        }
        this._currentStepLive.setValue(FaceAngle.values()[index - 1]);
        this._currentViewStatusLive.setValue(CaptureMode.Capture);
        return true;
    }
}
