// Stand-in for CameraX androidx.camera.core.UseCase (camera-core 1.2): base of Preview and ImageCapture.
package androidx.camera.core;

public abstract class UseCase {
    boolean bound;

    UseCase() {
    }

    /** Called by ProcessCameraProvider when the use case is bound (restricted API in CameraX). */
    public void onStateAttached() {
        bound = true;
    }

    /** Called by ProcessCameraProvider when the use case is unbound (restricted API in CameraX). */
    public void onStateDetached() {
        bound = false;
    }
}
