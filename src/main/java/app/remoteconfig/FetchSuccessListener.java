/*
 * Success listener that takes a Boolean task result and registers an empty default for
 * test_config. It reads test_config only when that key is in the cached key set. When the result
 * is true, it refreshes the cached key set from the held config. Exceptions raised while setting
 * defaults or reading the value are swallowed.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FetchSuccessListener implements OnSuccessListener {
    public static final FetchSuccessListener INSTANCE = new FetchSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to Boolean, so a null result gets through here and fails the non-null
        // check further down.
        Boolean result = (Boolean) obj;
        FirebaseRemoteConfig config = RemoteConfigHolder.remoteConfig;
        String testConfig = "";
        if (config != null) {
            LinkedHashMap defaultValues = new LinkedHashMap();
            defaultValues.put("test_config", "");
            try {
                // The default map is handed to setDefaultsAsync, and any exception thrown while
                // starting that call is ignored.
                Intrinsics.checkNotNullExpressionValue(config.setDefaultsAsync(defaultValues), "{\n                setDef…aultValues)\n            }");
            } catch (Throwable unused) {
            }
        }
        // Reads the current test_config value; the value is not used further.
        try {
            Set<String> set = RemoteConfigHolder.activeKeys;
            // A null key set counts as not containing the key, so testConfig stays as the empty
            // string.
            if (set != null ? set.contains("test_config") : false) {
                FirebaseRemoteConfig currentConfig = RemoteConfigHolder.remoteConfig;
                if (currentConfig != null) {
                    testConfig = currentConfig.getString("test_config");
                }
            }
            Intrinsics.checkNotNullExpressionValue(testConfig, "{\n            if (hasKey…t\n            }\n        }");
        } catch (Throwable unused2) {
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // A false result leaves the cached key set unchanged.
        if (!result.booleanValue()) {
            return;
        }
        FirebaseRemoteConfig latestConfig = RemoteConfigHolder.remoteConfig;
        // This is the same refresh as in FetchCompletedListener, and a null config clears the
        // cached key set to null.
        RemoteConfigHolder.activeKeys = latestConfig != null ? ((HashMap) latestConfig.getAll()).keySet() : null;
    }
}
