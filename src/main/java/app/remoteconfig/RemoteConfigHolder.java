package app.remoteconfig;

import c.f.c.z.k;

import java.util.Set;

public final class RemoteConfigHolder {
    public static k remoteConfig;
    public static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();
    public static Set<String> activeKeys;

    public final boolean getBoolean(String key, boolean defaultValue) {
        try {
            Set<String> set = activeKeys;
            boolean hasKey = false;
            if (set != null && set.contains(key)) {
                hasKey = true;
            }
            if (hasKey) {
                k config = remoteConfig;
                if (config != null) {
                    return config.b(key);
                }
            }
            return defaultValue;
        } catch (Throwable unused) {
            return defaultValue;
        }
    }
}
