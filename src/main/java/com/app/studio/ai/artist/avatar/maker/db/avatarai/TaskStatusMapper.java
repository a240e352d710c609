/*
 * Maps stored integer codes to TaskResult: 1 is InProgress, 2 TaskComplete, 3 Failed.
 */
package com.app.studio.ai.artist.avatar.maker.db.avatarai;

import app.avatar.ai.task.TaskResult;

public final class TaskStatusMapper {
    public TaskStatusMapper() {
    }

    public final TaskResult toStatus(int code) {
        TaskResult result = TaskResult.InProgress;
        // Any other code, such as 0 or 4, falls through every test to Unknown.
        if (code != 1) {
            result = TaskResult.TaskComplete;
            if (code != 2) {
                result = TaskResult.Failed;
                if (code != 3) {
                    result = TaskResult.Unknown;
                }
            }
        }

        return result;
    }

}
