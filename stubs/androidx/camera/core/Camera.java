// Stand-in for CameraX androidx.camera.core.Camera (camera-core 1.2): what bindToLifecycle returns.
package androidx.camera.core;

public interface Camera {
}
