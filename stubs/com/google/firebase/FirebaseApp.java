// Stand-in for Firebase com.google.firebase.FirebaseApp (firebase-common 20.x): the default app, holding the
// application context. Unlike the real one, initializeApp with another application context takes that context
// (Robolectric makes a new Application per test while statics live on).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Never returns null in this stub; Firebase returns null when the app's resources hold no
     * default options.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != appContext) {
            defaultApp = new FirebaseApp(appContext);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
