/*
 * Empty type that declares no fields or methods here.
 */
package app.avatar.capture;

public class FaceResult {
}
