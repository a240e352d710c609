package app.avatar.ai.model

// Task status values of the query response: 10001, 10002, 10003 (complete), 10004, 10006, else
sealed class QueryStatus
object EmptySValue : QueryStatus()
object NullValue : QueryStatus()
object NoneValue : QueryStatus()
object BlankValue : QueryStatus()
object VoidValue : QueryStatus()
data class ApiStub(val value: Any?) : QueryStatus()
