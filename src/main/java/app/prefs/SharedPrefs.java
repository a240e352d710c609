package app.prefs;

import android.content.SharedPreferences;

import e.p.b.h_2;

public final class SharedPrefs {
    public static final SharedPrefs INSTANCE = new SharedPrefs();
    public static SharedPreferences sharedPreferences;

    public final String getString(String key) {
        SharedPreferences prefs = sharedPreferences;
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        h_2.m("sharedPreferences");
        throw null;
    }

    public final void putString(String key, String value) {
        SharedPreferences prefs = sharedPreferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            h_2.e(editor, "sharedPreferences.edit()");
            editor.putString(key, value);
            editor.apply();
            return;
        }
        h_2.m("sharedPreferences");
        throw null;
    }
}
