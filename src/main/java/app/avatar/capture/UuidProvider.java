package app.avatar.capture;

import android.content.SharedPreferences;

import app.prefs.SharedPrefs;

import java.util.Objects;
import java.util.UUID;

public final class UuidProvider {

    public UuidProvider(SharedPrefs sharedPrefs) {
        e.p.b.h_2.f(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
    }

    public final SharedPrefs sharedPrefs;

    /**
     * Returns the stored uuid, creating and saving a random one on first use.
     */
    public final String getUuid() {
        Objects.requireNonNull(sharedPrefs);
        SharedPreferences preferences = SharedPrefs.sharedPreferences;
        if (preferences == null) {
            e.p.b.h_2.m("sharedPreferences");
            throw null;
        }
        if (!preferences.contains("pref_uuid")) {
            String uuid = UUID.randomUUID().toString();
            e.p.b.h_2.e(uuid, "randomUUID().toString()");
            this.sharedPrefs.putString("pref_uuid", uuid);
        }
        Objects.requireNonNull(sharedPrefs);
        SharedPreferences storedPreferences = SharedPrefs.sharedPreferences;
        if (storedPreferences == null) {
            e.p.b.h_2.m("sharedPreferences");
            throw null;
        }
        String stored = storedPreferences.getString("pref_uuid", "");
        return stored != null ? stored : "";
    }
}
