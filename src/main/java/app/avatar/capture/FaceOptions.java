/*
 * Empty holder type with no fields or methods of its own.
 */
package app.avatar.capture;

public class FaceOptions {
}
