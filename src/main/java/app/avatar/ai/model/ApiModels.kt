/*
 * Request and response bodies for ApiService. Each response keeps its payload under a nullable
 * data field, so a body without that field parses to data == null and the caller must check for
 * it. Gson fills fields by reflection and ignores Kotlin nullability, so a field missing from a
 * response also leaves a non-null property such as finalUrl null at runtime.
 */
package app.avatar.ai.model

// Request and response bodies of ApiService (Gson maps them by property name)

data class MediaUploadRequest(
    val type: Int,
    val deviceVersion: String,
    val signature: String,
    val uuid: String,
    val pkg: String,
)

data class MediaUploadResponse(val data: MediaUploadResponseData?)

data class MediaUploadResponseData(
    val subParams: Map<String, String>,
    val fileParamsName: String,
    val uploadDomain: String,
    val finalUrl: String,
)

/**
 * imageUrls is written as a JSON array and params as a nested JSON object under the key params.
 */
data class SubmitRequest(
    val type: Int,
    val deviceVersion: String,
    val signature: String,
    val backend: Int,
    val uuid: String,
    val pkg: String,
    val imageUrls: List<String>,
    val params: SubmitRequestParam,
)

data class SubmitRequestParam(
    val objectType: String,
    val styleCount: Int,
    val styleLoops: Int,
)

data class SubmitResponse(val data: SubmitResponseData?)

/**
 * token is nullable, so a submit whose data has no token still parses.
 */
data class SubmitResponseData(val token: String?)

data class PayConsumeRequest(
    val type: Int,
    val deviceVersion: String,
    val signature: String,
    val uuid: String,
    val pkg: String,
    val token: String,
    val payChannel: Int,
)

data class RegisterTokenRequest(
    val type: Int,
    val deviceVersion: String,
    val signature: String,
    val backend: Int,
    val uuid: String,
    val pkg: String,
    val pushToken: String,
    val packageName: String,
)

/**
 * Has the same fields as QueryRequest, so Gson writes both with the same JSON shape; only the
 * values, such as type, can tell them apart.
 */
data class FetchRequest(
    val type: Int,
    val deviceVersion: String,
    val key: String,
    val backend: Int,
    val uuid: String,
    val taskId: String,
    val secret: String,
)

data class FetchResponse(val data: FetchResponseData?)

/**
 * A null results list differs from an empty one; Gson gives null when the key is absent.
 */
data class FetchResponseData(val results: List<FetchResponseDataResult>?)

data class FetchResponseDataResult(
    val url: String,
    val style: String,
)

data class QueryRequest(
    val type: Int,
    val deviceVersion: String,
    val key: String,
    val backend: Int,
    val uuid: String,
    val taskId: String,
    val secret: String,
)

data class QueryResponse(val data: QueryResponseData?)

data class QueryResponseData(
    val status: Int,
    val remainTimeMin: Int,
)

/**
 * A null productId is left out of the JSON unless the Gson instance in use enables serializeNulls.
 */
data class PayVerifyRequest(
    val type: Int,
    val deviceVersion: String,
    val key: String,
    val uuid: String,
    val secret: String,
    val cert: String,
    val productId: String?,
    val verifyType: Int,
    val packageName: String,
)

data class PayVerifyResponse(val data: PayVerifyResponseData?)

data class PayVerifyResponseData(val status: Int)
