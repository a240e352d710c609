/*
 * Provides an identifier that stays the same across calls. The first request generates a random
 * UUID and stores it in shared preferences, and later requests read it back.
 */
package app.avatar.capture;

import android.content.SharedPreferences;

import app.prefs.SharedPrefs;

import java.util.Objects;
import java.util.UUID;

public final class UuidProvider {

    public UuidProvider(SharedPrefs sharedPrefs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
    }

    public final SharedPrefs sharedPrefs;

    /**
     * Returns the stored uuid, creating and saving a random one on first use.
     */
    public final String getUuid() {
        Objects.requireNonNull(sharedPrefs);
        SharedPreferences preferences = SharedPrefs.sharedPreferences;
        // The static preferences must be set up before this call; otherwise an
        // uninitialized-property exception is thrown.
        if (preferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Generation happens only when the key is absent, so any value already stored is kept.
        if (!preferences.contains("pref_uuid")) {
            String uuid = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            this.sharedPrefs.putString("pref_uuid", uuid);
        }
        Objects.requireNonNull(sharedPrefs);
        SharedPreferences storedPreferences = SharedPrefs.sharedPreferences;
        if (storedPreferences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Reads the value back from storage instead of returning the fresh uuid, so first and
        // later calls return through the same read.
        String stored = storedPreferences.getString("pref_uuid", "");
        return stored != null ? stored : "";
    }
}
