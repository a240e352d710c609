// Stand-in for Firebase com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics 21.x): it records
// the logEvent calls instead of sending them.
// Stand-in hooks (not in Firebase): loggedEvents() lists the recorded events, clearLoggedEvents() empties it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike Firebase, which uses it to set up analytics for the app.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        EVENTS.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** Stand-in hook: the events logged so far, oldest first. */
    public static List<LoggedEvent> loggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Stand-in hook. */
    public static void clearLoggedEvents() {
        EVENTS.clear();
    }

    /** Stand-in hook: one recorded logEvent call. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
