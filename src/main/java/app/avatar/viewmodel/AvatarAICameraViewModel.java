package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.ai.task.CaptureMode;
import app.avatar.ai.task.FaceAngle;

public final class AvatarAICameraViewModel extends b.r.j0 {
    public final b.r.x<FaceAngle> _currentStepLive;
    public final b.r.x<CaptureMode> _currentViewStatusLive;
    public final LiveData<FaceAngle> step;
    public final LiveData<CaptureMode> viewStatus;

    public AvatarAICameraViewModel() {
        b.r.x<FaceAngle> stepLiveData = new b.r.x<>(FaceAngle.Front);
        this._currentStepLive = stepLiveData;
        this.step = stepLiveData;
        b.r.x<CaptureMode> viewStatusLiveData = new b.r.x<>(CaptureMode.Camera);
        this._currentViewStatusLive = viewStatusLiveData;
        this.viewStatus = viewStatusLiveData;
    }

    public final boolean isNotInitial() {
        CaptureMode currentMode = (CaptureMode) this._currentViewStatusLive.d();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        e.p.b.h_2.e(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        FaceAngle currentStep = this._currentStepLive.d();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        e.p.b.h_2.e(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        if (c.f.a.c.a.X(CaptureMode.values(), currentMode) > 0) {
            return true;
        }
        return c.f.a.c.a.X(FaceAngle.values(), currentStep) > 0;
    }

    public final boolean isCameraView() {
        CaptureMode currentCaptureMode = (CaptureMode) this._currentViewStatusLive.d();
        if (currentCaptureMode == null) {
            currentCaptureMode = CaptureMode.Camera;
        }
        e.p.b.h_2.e(currentCaptureMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        return CaptureMode.Camera == currentCaptureMode;
    }

    public final boolean advance() {
        CaptureMode currentMode = (CaptureMode) this._currentViewStatusLive.d();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        e.p.b.h_2.e(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        if (currentMode == CaptureMode.Camera) {
            this._currentViewStatusLive.l(CaptureMode.Capture);
            return true;
        }
        FaceAngle currentStep = this._currentStepLive.d();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        e.p.b.h_2.e(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        int index = c.f.a.c.a.X(FaceAngle.values(), currentStep);
        FaceAngle.values();
        if (index >= 3) {
            return false;
        }
        this._currentStepLive.l(FaceAngle.values()[index + 1]);
        this._currentViewStatusLive.l(CaptureMode.Camera);
        return true;
    }

    public final boolean goBack() {
        CaptureMode currentMode = (CaptureMode) this._currentViewStatusLive.d();
        if (currentMode == null) {
            currentMode = CaptureMode.Camera;
        }
        e.p.b.h_2.e(currentMode, "_currentViewStatusLive.v…AICameraViewStatus.Camera");
        if (currentMode == CaptureMode.Capture) {
            this._currentViewStatusLive.l(CaptureMode.Camera);
            return true;
        }
        FaceAngle currentStep = this._currentStepLive.d();
        if (currentStep == null) {
            currentStep = FaceAngle.Front;
        }
        e.p.b.h_2.e(currentStep, "_currentStepLive.value ?: AvatarAICameraStep.Front");
        int index = c.f.a.c.a.X(FaceAngle.values(), currentStep);
        if (index <= 0) {
            return false;
        }
        this._currentStepLive.l(FaceAngle.values()[index - 1]);
        this._currentViewStatusLive.l(CaptureMode.Capture);
        return true;
    }
}
