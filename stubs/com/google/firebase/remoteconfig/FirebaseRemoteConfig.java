// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 21.x): its local
// part only. It keeps the defaults (setDefaultsAsync) and the activated values; fetchAndActivate "fetches" the
// values a test's own call set as the server's and activates them. The returned Tasks are already complete, so
// the listeners added to them run on the main looper.
// Stand-in hooks (not in Firebase): setTestRemoteValues(Map) sets the server's values, resetTestState() forgets all.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> serverValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stand-in hook: the values the Remote Config server holds; the next fetchAndActivate activates them. */
    public static synchronized void setTestRemoteValues(Map<String, String> values) {
        serverValues.clear();
        serverValues.putAll(values);
    }

    /** Stand-in hook: forgets the server's values, the defaults and the activated values. */
    public static synchronized void resetTestState() {
        serverValues.clear();
        if (instance != null) {
            instance.defaults.clear();
            instance.active.clear();
        }
    }

    /**
     * Unlike Firebase, which fetches over the network and is throttled by the minimum fetch
     * interval, this stub copies serverValues into the active map at once and returns whether they
     * differed.
     */
    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            boolean changed = !active.equals(serverValues);
            active.clear();
            active.putAll(serverValues);
            return Tasks.forResult(changed);
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored but never read in this stub, so the fetch timeout and minimum interval have no
        // effect, unlike in Firebase.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (FirebaseRemoteConfig.class) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
            return Tasks.forResult(null);
        }
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return TRUE_REGEX.matcher(getValue(key).asString()).matches();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (FirebaseRemoteConfig.class) {
            if (active.containsKey(key)) {
                return new Value(active.get(key), VALUE_SOURCE_REMOTE);
            }
            if (defaults.containsKey(key)) {
                return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
            }
            return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        synchronized (FirebaseRemoteConfig.class) {
            HashMap<String, FirebaseRemoteConfigValue> all = new HashMap<>();
            for (String key : defaults.keySet()) {
                all.put(key, getValue(key));
            }
            for (String key : active.keySet()) {
                all.put(key, getValue(key));
            }
            return all;
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
