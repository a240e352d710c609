/*
 * Pairs one task with its list of pictures, both required non-null. Equality and hashing delegate
 * to AvatarAITask and to the List, so list equality depends on element order and on
 * AvatarAIPics.equals.
 */
package app.avatar.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AvatarAITaskPics {
    public final List<AvatarAIPics> pics;
    public final AvatarAITask task;

    public AvatarAITaskPics(AvatarAITask task, List<AvatarAIPics> pics) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(pics, "pics");
        this.task = task;
        // The list reference is stored as given, so later changes through the caller's reference
        // show up here and alter hashCode.
        this.pics = pics;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarAITaskPics)) {
            return false;
        }
        AvatarAITaskPics avatarAITaskPics = (AvatarAITaskPics) obj;
        return Intrinsics.areEqual(this.task, avatarAITaskPics.task) && Intrinsics.areEqual(this.pics, avatarAITaskPics.pics);
    }

    @Override
    public int hashCode() {
        // Computes task*31 + pics, consistent with equals over the same two fields.
        return this.pics.hashCode() + (this.task.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvatarAITaskPics(task=");
        sb.append(this.task);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(')');
        return sb.toString();
    }
}
