/*
 * Value record for one task: its id, a TaskResult status, a start time, remaining minutes and a
 * consumed flag. Equality, hashing and the text form cover all five fields.
 */
package app.avatar.model;

import app.avatar.ai.task.TaskResult;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAITask {
    public final boolean consumed;
    public final int remainTimeMin;
    /**
     * startTime is the only mutable field, and equals and hashCode include it, so changing it
     * while the object is a HashMap key or HashSet element leaves the entry unreachable.
     */
    public long startTime;
    public final TaskResult status;
    public final String taskId;

    public AvatarAITask(String taskId, TaskResult status, long startTime, int remainTimeMin, boolean consumed) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.taskId = taskId;
        this.status = status;
        this.startTime = startTime;
        this.remainTimeMin = remainTimeMin;
        this.consumed = consumed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarAITask)) {
            return false;
        }
        AvatarAITask avatarAITask = (AvatarAITask) obj;
        // status is compared with == (reference identity), while taskId uses a null-safe equals.
        return Intrinsics.areEqual(this.taskId, avatarAITask.taskId) && this.status == avatarAITask.status && this.startTime == avatarAITask.startTime && this.remainTimeMin == avatarAITask.remainTimeMin && this.consumed == avatarAITask.consumed;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.status.hashCode() + (this.taskId.hashCode() * 31)) * 31;
        // Folds left to right as (((taskId*31 + status)*31 + Long.hashCode(startTime))*31 +
        // remainTimeMin)*31 + (consumed ? 1 : 0); Long.hashCode XORs the high and low 32 bits of
        // the time.
        return ((((Long.hashCode(this.startTime) + hashCode) * 31) + this.remainTimeMin) * 31) + (this.consumed ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AvatarAITask(taskId=");
        sb.append(this.taskId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", remainTimeMin=");
        sb.append(this.remainTimeMin);
        sb.append(", consumed=");
        sb.append(this.consumed);
        sb.append(')');
        return sb.toString();
    }
}
