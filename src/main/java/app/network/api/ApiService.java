/*
 * Retrofit interface for the avatar backend in suspend-function form: each method takes a
 * Continuation and returns Object, so Kotlin callers suspend until a Retrofit Response arrives.
 * Seven methods POST JSON bodies to paths resolved against the base URL; postUrl instead sends
 * multipart parts to a URL the caller supplies. Companion.api builds the shared instance lazily on
 * first access.
 */
package app.network.api;

import app.avatar.ai.model.FetchRequest;
import app.avatar.ai.model.FetchResponse;
import app.avatar.ai.model.MediaUploadRequest;
import app.avatar.ai.model.MediaUploadResponse;
import app.avatar.ai.model.PayConsumeRequest;
import app.avatar.ai.model.PayVerifyRequest;
import app.avatar.ai.model.PayVerifyResponse;
import app.avatar.ai.model.QueryRequest;
import app.avatar.ai.model.QueryResponse;
import app.avatar.ai.model.RegisterTokenRequest;
import app.avatar.ai.model.SubmitRequest;
import app.avatar.ai.model.SubmitResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.Response;

import java.util.Map;

public interface ApiService {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        /**
         * Nothing is built until getValue() is first called; kotlin's default lazy mode is
         * synchronized, so concurrent first calls still produce one instance.
         */
        public static final kotlin.Lazy<ApiService> api = kotlin.LazyKt.lazy(ApiServiceBuilder.INSTANCE);
        public static final Companion INSTANCE = new Companion();
    }

    /**
     * The explicit JSON content type matches the Gson converter that serializes these request
     * bodies.
     */
    @Headers({"Content-Type: application/json"})
    @POST("fetch")
    Object fetchTasks(@retrofit2.http.Body FetchRequest fetchRequest, Continuation<? super Response<FetchResponse>> continuation);

    @retrofit2.http.Multipart
    @POST
    Object postUrl(@retrofit2.http.Url String url, @PartMap Map<String, RequestBody> parts, Continuation<? super Response<kotlin.Unit>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("query")
    Object queryItems(@retrofit2.http.Body QueryRequest queryRequest, Continuation<? super Response<QueryResponse>> continuation);

    /**
     * A Unit response type discards the body, so callers can only inspect the status code and
     * headers.
     */
    @Headers({"Content-Type: application/json"})
    @POST("pay/consume")
    Object consumePayment(@retrofit2.http.Body PayConsumeRequest payConsumeRequest, Continuation<? super Response<kotlin.Unit>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("pay/verify")
    Object verifyPayment(@retrofit2.http.Body PayVerifyRequest payVerifyRequest, Continuation<? super Response<PayVerifyResponse>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("push/save")
    Object savePush(@retrofit2.http.Body RegisterTokenRequest registerTokenRequest, Continuation<? super Response<kotlin.Unit>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("media/upload")
    Object uploadMedia(@retrofit2.http.Body MediaUploadRequest mediaUploadRequest, Continuation<? super Response<MediaUploadResponse>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("submit")
    Object submitTask(@retrofit2.http.Body SubmitRequest submitRequest, Continuation<? super Response<SubmitResponse>> continuation);
}
