// Stand-in for Firebase com.google.firebase.messaging.FirebaseMessaging (firebase-messaging 23.x): getToken
// hands out a registration token made on the device, kept in the app's preferences (stable per install).
// The returned Task is already complete, so the listeners added to it run on the main looper.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString("|T|token", null);
            if (token == null) {
                token = randomId(16) + ":APA91b" + randomId(96);
                prefs.edit().putString("|T|token", token).commit();
            }
            // This task always succeeds, unlike Firebase, whose token task can fail, for example
            // offline.
            return Tasks.forResult(token);
        }
    }

    private static String randomId(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
