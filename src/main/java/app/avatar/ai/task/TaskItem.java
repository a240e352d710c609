/*
 * Builds an immutable list row from a stored task and its pictures, with value equality over all
 * six fields. fromTaskPics is the only place here that derives values: the days left in a five-day
 * window, a preview url and a state. The constructor only stores what it is given. equals,
 * hashCode and toString read the same fields, so two rows built from unchanged data compare equal.
 */
package app.avatar.ai.task;

import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITaskPics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class TaskItem {
    public final String taskPreview;
    public final String taskId;
    public final TaskState taskState;
    /**
     * Days left in the five-day window, as computed by fromTaskPics; zero or negative once the
     * task is expired.
     */
    public final int spareDatTime;
    public final boolean consumed;
    public final int taskNum;

    public enum TaskState {
        InProgress,
        Done,
        Failed,
        Expired
    }

    public static final TaskItem fromTaskPics(AvatarAITaskPics taskPics, int taskNum) {
        long spareDay = TimeUnit.DAYS.toMillis(1);
        long endTime = System.currentTimeMillis();
        // Integer division drops the partial day: a task started 36 hours ago gives 36h / 24h = 1,
        // so 5 - 1 = 4 days left. A task started 5 or more days ago gives 0 or less.
        long spareDay2 = 5 - (endTime - (taskPics.task.startTime)) / spareDay;
        String taskId = taskPics.task.taskId;
        AvatarAIPics firstPic = CollectionsKt.getOrNull(taskPics.pics, 0);
        // An empty pics list, or a first picture without a url, gives an empty preview string
        // rather than null.
        String url = firstPic != null && firstPic.url != null ? firstPic.url : "";
        TaskState taskState;
        // Expiry is checked before status, so an old task reads Expired even if it finished or
        // failed.
        if (spareDay2 <= 0) {
            taskState = TaskState.Expired;
        } else {
            // Maps by the ordinal of the stored status enum: 1 is InProgress, 2 is Done, and 0 or
            // any other ordinal falls to Failed. Reordering that enum changes this mapping.
            switch (taskPics.task.status.ordinal()) {
                case 1:
                    taskState = TaskState.InProgress;
                    break;
                case 2:
                    taskState = TaskState.Done;
                    break;
                default:
                    taskState = TaskState.Failed;
                    break;
            }
        }
        // The constructor takes the preview second and taskNum before the day count; the long day
        // count is narrowed to int.
        return new TaskItem(taskId, url, taskState, taskNum, (int) spareDay2, taskPics.task.consumed);
    }

    public TaskItem(String taskId, String taskPreview, TaskItem.TaskState taskState, int taskNum, int spareDatTime, boolean consumed) {
        this.taskId = taskId;
        this.taskPreview = taskPreview;
        this.taskState = taskState;
        this.taskNum = taskNum;
        this.spareDatTime = spareDatTime;
        this.consumed = consumed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskItem)) {
            return false;
        } else {
            TaskItem that = (TaskItem)other;
            if (!Intrinsics.areEqual(this.taskId, that.taskId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.taskPreview, that.taskPreview)) {
                return false;
            } else if (this.taskState != that.taskState) {
                return false;
            } else if (this.taskNum != that.taskNum) {
                return false;
            } else if (this.spareDatTime != that.spareDatTime) {
                return false;
            } else {
                return this.consumed == that.consumed;
            }
        }
    }

    /**
     * Mixes the same six fields that equals compares, in field order with factor 31, then adds 1
     * for consumed or 0 otherwise.
     */
    @Override
    public int hashCode() {
        int result = this.taskId.hashCode() * 31;
        result = (this.taskPreview.hashCode() + result) * 31;
        result = (((this.taskState.hashCode() + result) * 31 + this.taskNum) * 31 + this.spareDatTime) * 31;
        byte consumedHash;
        if (this.consumed) {
            consumedHash = 1;
        } else {
            consumedHash = 0;
        }

        return result + consumedHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AvatarAIHostTaskItem(taskId=");
        sb.append(this.taskId);
        sb.append(", taskPreview=");
        sb.append(this.taskPreview);
        sb.append(", taskState=");
        sb.append(this.taskState);
        sb.append(", taskNum=");
        sb.append(this.taskNum);
        sb.append(", spareDatTime=");
        sb.append(this.spareDatTime);
        sb.append(", consumed=");
        sb.append(this.consumed);
        sb.append(")");
        return sb.toString();
    }
}
