/*
 * Exposes one public static FirebaseAnalytics field; nothing here assigns it, so it starts null.
 */
package app.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseHolder {
    public static FirebaseAnalytics analytics;
}
