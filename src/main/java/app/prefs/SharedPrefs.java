/*
 * Static wrapper around one private SharedPreferences file. initialize must run before getString
 * or putString, which otherwise throw UninitializedPropertyAccessException. A missing key reads as
 * an empty string.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefs {
    public static final SharedPrefs INSTANCE = new SharedPrefs();
    public static SharedPreferences sharedPreferences;

    public static final void initialize(Context context, String name) {
        // Calling this again with another name switches every later read and write to that file.
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        SharedPreferences prefs = sharedPreferences;
        if (prefs != null) {
            return prefs.getString(key, "");
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    public final void putString(String key, String value) {
        SharedPreferences prefs = sharedPreferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            editor.putString(key, value);
            // apply() updates the in-memory map at once and writes to disk in the background, so
            // an immediate getString sees the new value.
            editor.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
