/*
 * Reads a remote config boolean only for keys listed in activeKeys. An unlisted key, a null set or
 * config, or any thrown error yields the caller's default.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Set;

public final class RemoteConfigHolder {
    public static FirebaseRemoteConfig remoteConfig;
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
                FirebaseRemoteConfig config = remoteConfig;
                if (config != null) {
                    return config.getBoolean(key);
                }
            }
            return defaultValue;
        } catch (Throwable unused) {
            return defaultValue;
        }
    }
}
