package app.remoteconfig;

import c.f.a.b.k.g_2;
import c.f.c.z.k;
import c.f.c.z.r.m;

import e.p.b.h_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FetchSuccessListener implements g_2 {
    public static final FetchSuccessListener INSTANCE = new FetchSuccessListener();

    @Override
    public final void a(Object obj) {
        Boolean result = (Boolean) obj;
        String str = "onFetchSuccess - result: " + result;
        k config = RemoteConfigHolder.remoteConfig;
        String testConfig = "";
        if (config != null) {
            LinkedHashMap defaultValues = new LinkedHashMap();
            defaultValues.put("test_config", "");
            try {
                h_2.e(config.c(defaultValues), "{\n                setDef…aultValues)\n            }");
            } catch (Throwable unused) {
            }
        }
        // Reads the current test_config value; the value is not used further.
        try {
            Set<String> set = RemoteConfigHolder.activeKeys;
            if (set != null ? set.contains("test_config") : false) {
                k currentConfig = RemoteConfigHolder.remoteConfig;
                if (currentConfig != null) {
                    m handler = currentConfig.g;
                    String activeValue = m.d(handler.e, "test_config");
                    if (activeValue != null) {
                        handler.a("test_config", m.b(handler.e));
                        testConfig = activeValue;
                    } else {
                        String defaultValue = m.d(handler.f, "test_config");
                        if (defaultValue != null) {
                            testConfig = defaultValue;
                        } else {
                            m.e("test_config", "String");
                        }
                    }
                }
            }
            h_2.e(testConfig, "{\n            if (hasKey…t\n            }\n        }");
        } catch (Throwable unused2) {
        }
        h_2.e(result, "result");
        if (!result.booleanValue()) {
            return;
        }
        k latestConfig = RemoteConfigHolder.remoteConfig;
        RemoteConfigHolder.activeKeys = latestConfig != null ? ((HashMap) latestConfig.a()).keySet() : null;
    }
}
