/*
 * Immutable value holding a picture's url, task id and style, each rejected at construction if
 * null. Equality, hashing and the text form all use these three strings, so instances with equal
 * strings behave as the same key in maps and sets.
 */
package app.avatar.model;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAIPics {
    public final String style;
    public final String taskId;
    public final String url;

    /**
     * Each argument is null-checked before any field is set, so a null argument throws and leaves
     * no partly built object.
     */
    public AvatarAIPics(String url, String taskId, String style) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(style, "style");
        this.url = url;
        this.taskId = taskId;
        this.style = style;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarAIPics)) {
            return false;
        }
        AvatarAIPics avatarAIPics = (AvatarAIPics) obj;
        return Intrinsics.areEqual(this.url, avatarAIPics.url) && Intrinsics.areEqual(this.taskId, avatarAIPics.taskId) && Intrinsics.areEqual(this.style, avatarAIPics.style);
    }

    @Override
    public int hashCode() {
        // Computes (url*31 + taskId)*31 + style with int overflow wrapping, matching equals over
        // the same three fields.
        return this.style.hashCode() + ((this.taskId.hashCode() + (this.url.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvatarAIPics(url=");
        sb.append(this.url);
        sb.append(", taskId=");
        sb.append(this.taskId);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(')');
        return sb.toString();
    }
}
