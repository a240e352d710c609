/*
 * Kotlin zero-argument lambda that builds the ApiService proxy used by ApiService.Companion.api.
 * Each invoke creates a new OkHttp client and Retrofit instance, so it is meant to run once behind
 * the lazy holder.
 */
package app.network.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class ApiServiceBuilder extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceBuilder INSTANCE = new ApiServiceBuilder();

    public ApiServiceBuilder() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }

    // Builds the service proxy with a JSON converter and 60 second timeouts.
    @Override
    public ApiService invoke() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();
        // The base URL comes from the avatar.api.base_url system property or a fallback;
        // Retrofit's build() throws if it does not end in a slash.
        return new Retrofit.Builder().baseUrl(System.getProperty("avatar.api.base_url", "https://api.example/v1/")).client(client).addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiService.class);
    }
}
