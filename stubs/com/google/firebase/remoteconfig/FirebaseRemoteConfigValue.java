// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config 21.x).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean() throws IllegalArgumentException;

    int getSource();
}
