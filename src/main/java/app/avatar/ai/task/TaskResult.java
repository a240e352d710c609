/*
 * Maps four task outcomes to the integer codes 0 to 3, stored in code. The nested Companion class
 * is empty, and its constructor ignores its marker argument.
 */
package app.avatar.ai.task;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TaskResult {
    Unknown(0),
    InProgress(1),
    TaskComplete(2),
    Failed(3);

    public static final Companion Companion = new Companion(null);
    public final int code;

    TaskResult(int code) {
        this.code = code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
