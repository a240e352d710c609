package app.avatar.ai.model

// Task status values of the query response: 10001, 10002, 10003 (complete), 10004, 10006, else
sealed class QueryStatus
object Failed10001 : QueryStatus()
object InProgress10002 : QueryStatus()
object Completed : QueryStatus()
object InProgress10006 : QueryStatus()
object UnknownStatus : QueryStatus()
/**
 * The only status that carries a value, and that value may be null.
 */
data class Failed10004(val value: Any?) : QueryStatus()
