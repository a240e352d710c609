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

import e.n.d_2;

import g.j0;

import i.g0.k;
import i.g0.o;
import i.g0.r;
import i.y;

import java.util.Map;

public interface ApiService {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final e.d_2<ApiService> api = c.f.a.c.a.h0(ApiServiceBuilder.INSTANCE);
        public static final Companion INSTANCE = new Companion();
    }

    @k({"Content-Type: application/json"})
    @o("fetch")
    Object fetchTasks(@i.g0.a FetchRequest fetchRequest, d_2<? super y<FetchResponse>> continuation);

    @i.g0.l
    @o
    Object postUrl(@i.g0.y String url, @r Map<String, j0> parts, d_2<? super y<e.k>> continuation);

    @k({"Content-Type: application/json"})
    @o("query")
    Object queryItems(@i.g0.a QueryRequest queryRequest, d_2<? super y<QueryResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o("pay/consume")
    Object consumePayment(@i.g0.a PayConsumeRequest payConsumeRequest, d_2<? super y<?>> continuation);

    @k({"Content-Type: application/json"})
    @o("pay/verify")
    Object verifyPayment(@i.g0.a PayVerifyRequest payVerifyRequest, d_2<? super y<PayVerifyResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o("push/save")
    Object savePush(@i.g0.a RegisterTokenRequest registerTokenRequest, d_2<? super y<?>> continuation);

    @k({"Content-Type: application/json"})
    @o("media/upload")
    Object uploadMedia(@i.g0.a MediaUploadRequest mediaUploadRequest, d_2<? super y<MediaUploadResponse>> continuation);

    @k({"Content-Type: application/json"})
    @o("submit")
    Object submitTask(@i.g0.a SubmitRequest submitRequest, d_2<? super y<SubmitResponse>> continuation);
}
