/*
 * Represents five screen states as classes nested in one interface. Only Loaded carries data, a
 * task id; the other four are markers with a shared INSTANCE.
 */
package app.avatar.ai.task;

public interface ViewState {

    final class Initial implements ViewState {
        public static final ViewState.Initial INSTANCE = new ViewState.Initial();
    }

    final class Loading implements ViewState {
        public static final ViewState.Loading INSTANCE = new ViewState.Loading();
    }

    final class Loaded implements ViewState {
        /**
         * Loaded has no shared instance and no equals override, so two Loaded values are equal
         * only by reference unless their taskId fields are compared.
         */
        public final String taskId;

        public Loaded(String taskId) {
            this.taskId = taskId;
        }
    }

    final class Empty implements ViewState {
        public static final ViewState.Empty INSTANCE = new ViewState.Empty();
    }

    final class Idle implements ViewState {
        public static final ViewState.Idle INSTANCE = new ViewState.Idle();
    }
}
