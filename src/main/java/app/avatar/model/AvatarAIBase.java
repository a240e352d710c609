/*
 * Declares an empty public class with no fields, methods or declared constructor.
 */
package app.avatar.model;

public class AvatarAIBase {
}
