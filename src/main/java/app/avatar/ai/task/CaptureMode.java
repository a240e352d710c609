/*
 * Lists two capture modes with no fields or behaviour.
 */
package app.avatar.ai.task;

public enum CaptureMode {
    Camera,
    Capture
}
