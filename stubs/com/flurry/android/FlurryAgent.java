// Stand-in for Flurry com.flurry.android.FlurryAgent (flurry-analytics 14.x): it records the events instead of
// sending them. Stand-in hooks (not in Flurry): loggedEvents(), clearLoggedEvents(), getApiKey(), getUserId().
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String apiKey;
    private static volatile String userId;

    private FlurryAgent() {
    }

    public static FlurryEventRecordStatus logEvent(String eventId) {
        return logEvent(eventId, null);
    }

    public static FlurryEventRecordStatus logEvent(String eventId, Map<String, String> parameters) {
        EVENTS.add(new LoggedEvent(eventId, parameters == null ? null : new HashMap<>(parameters)));
        return FlurryEventRecordStatus.kFlurryEventRecorded;
    }

    public static void setUserId(String id) {
        userId = id;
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

    /** Stand-in hook: the key given to Builder.build, null before. */
    public static String getApiKey() {
        return apiKey;
    }

    /** Stand-in hook: the id given to setUserId. */
    public static String getUserId() {
        return userId;
    }

    /** Stand-in hook: one recorded logEvent call. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, String> params;

        LoggedEvent(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static class Builder {
        public Builder() {
        }

        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureExceptions) {
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.apiKey = apiKey;
        }
    }
}
