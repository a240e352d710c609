package app.avatar.model;

import e.p.b.h_2;

import java.util.List;

public final class AvatarAITaskPics {
    public final List<AvatarAIPics> pics;
    public final AvatarAITask task;

    public AvatarAITaskPics(AvatarAITask task, List<AvatarAIPics> pics) {
        h_2.f(task, "task");
        h_2.f(pics, "pics");
        this.task = task;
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
        return h_2.a(this.task, avatarAITaskPics.task) && h_2.a(this.pics, avatarAITaskPics.pics);
    }

    @Override
    public int hashCode() {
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
