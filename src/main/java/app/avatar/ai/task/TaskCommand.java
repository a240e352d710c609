/*
 * Groups three task commands under one interface. Submit carries a task id, while Refresh and
 * Retry hold no data and expose shared INSTANCE objects.
 */
package app.avatar.ai.task;

public interface TaskCommand {

    public final class Submit implements TaskCommand {
        public final String taskId;

        public Submit(String taskId) {
            this.taskId = taskId;
        }
    }

    final class Refresh implements TaskCommand {
        public static final Refresh INSTANCE = new Refresh();
    }

    final class Retry implements TaskCommand {
        public static final Retry INSTANCE = new Retry();
    }
}
