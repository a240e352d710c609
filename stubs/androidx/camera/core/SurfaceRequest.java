// Stand-in for CameraX androidx.camera.core.SurfaceRequest (camera-core 1.2): the stand-in camera makes none.
package androidx.camera.core;

public final class SurfaceRequest {
    SurfaceRequest() {
    }
}
