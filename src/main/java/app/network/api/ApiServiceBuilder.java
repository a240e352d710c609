package app.network.api;

import e.p.b.h_2;
import e.p.b.i_2;

import g.d0;
import g.p0.c_2;
import g.z;

import i.a0;
import i.e_2;
import i.g_2;
import i.r;
import i.v;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ApiServiceBuilder extends i_2 implements e.p.a.a {
    public static final ApiServiceBuilder INSTANCE = new ApiServiceBuilder();

    public ApiServiceBuilder() {
        super(0);
    }

    // Builds the service proxy with a JSON converter and 60 second timeouts.
    @Override
    public Object a() {
        e_2.a[] defaultFactories;
        v platform = v.a;
        ArrayList converterFactories = new ArrayList(1);
        ArrayList callAdapterFactories = new ArrayList(1);
        ApiService.Companion companion = ApiService.Companion.INSTANCE;
        h_2.f("https://api.example/v1/", "<this>");
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, "https://api.example/v1/");
        z baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.h;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        c.f.d.i_2 gson = new c.f.d.i_2();
        converterFactories.add(new i.f0.a.a(gson));
        g.q0.a loggingInterceptor = new g.q0.a(null, 1);
        g.q0.a.a_2 level = g.q0.a.a_2.NONE;
        h_2.f(level, "<set-?>");
        loggingInterceptor.c_4 = level;
        d0.a clientBuilder = new d0.a();
        h_2.f(loggingInterceptor, "interceptor");
        clientBuilder.c.add(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        h_2.f(unit, "unit");
        clientBuilder.r_2 = c_2.b("timeout", 60L, unit);
        h_2.f(unit, "unit");
        clientBuilder.s = c_2.b("timeout", 60L, unit);
        d0 client = new d0(clientBuilder);
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        i.i_2 executorFactory = new i.i_2(callbackExecutor);
        if (platform.b) {
            defaultFactories = new e_2.a[]{g_2.a, executorFactory};
        } else {
            defaultFactories = new e_2.a[]{executorFactory};
        }
        List defaultFactoryList = Arrays.asList(defaultFactories);
        adapterFactories.addAll(defaultFactoryList);
        ArrayList converters = new ArrayList(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        converters.add(new i.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.b ? Collections.singletonList(r.a) : Collections.emptyList());
        a0 retrofit = new a0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        if (ApiService.class.isInterface()) {
            ArrayDeque arrayDeque = new ArrayDeque(1);
            arrayDeque.add(ApiService.class);
            while (!arrayDeque.isEmpty()) {
                Class<?> cls = (Class) arrayDeque.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(cls.getName());
                    if (cls != ApiService.class) {
                        sb.append(" which is an interface of ");
                        sb.append(ApiService.class.getName());
                    }
                    throw new IllegalArgumentException(sb.toString());
                }
                Collections.addAll(arrayDeque, cls.getInterfaces());
            }
            if (retrofit.f) {
                v platform2 = v.a;
                for (Method method : ApiService.class.getDeclaredMethods()) {
                    if (!(platform2.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new i.z(retrofit, ApiService.class));
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
