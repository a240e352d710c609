/*
 * Task-id state: a default, an empty, or one holding a task id.
 */
package app.avatar.ai.model

sealed class TaskState {
    object Default : TaskState()
    object Empty : TaskState()
    data class WithTaskId(@JvmField val taskId: String) : TaskState()
}
