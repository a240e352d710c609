package com.talrolor.dali.ai.artist.avatar.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remoteconfig.FetchCompletedListener;

import app.remoteconfig.RemoteConfigHolder;
import stubs.avatarservice.AvatarService;

/**
 * Shared set-up of the Robolectric tests: the avatar-service stand-in on 127.0.0.1 (one per test JVM, the app's
 * base-URL setting pointed at it), and a clean slate of the app's process-wide singletons before each test.
 */
public final class AppTestSupport {
    public static final AvatarService SERVER = startServer();

    private static AvatarService startServer() {
        try {
            AvatarService server = AvatarService.start();
            System.setProperty("avatar.api.base_url", server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so a failed start surfaces as
            // a failed class initialization in every test that uses SERVER.
            throw new IllegalStateException(e);
        }
    }

    /** Call first in each test's @Before, before the application is used. */
    public static void reset() {
        AvatarAIDatabase.INSTANCE = null;
        RemoteConfigHolder.remoteConfig = null;
        FirebaseRemoteConfig.resetTestState();
        BillingClient.resetTestState();
    }

    /** Runs the main looper until the condition holds (background work of the app may still be going on). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs posted main-thread work before the condition is read, so a
            // condition met by already-queued work passes without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that holds on the
            // last poll still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // The 20 ms pause gives the app's background threads time to run between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A remote-config value, fetched and activated as MainApplication's start does (reset() dropped the start's). */
    public static void remoteConfig(String key, String value) {
        FirebaseRemoteConfig.setTestRemoteValues(Collections.singletonMap(key, value));
        RemoteConfigHolder.remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteConfigHolder.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompletedListener.INSTANCE);
        // activeKeys stays null until the listener has run, so both checks are needed before
        // contains.
        await(() -> RemoteConfigHolder.activeKeys != null && RemoteConfigHolder.activeKeys.contains(key));
    }

    /** The submits the avatar service received from this test's device. */
    public static List<JsonObject> submitted() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject request : SERVER.submittedRequests()) {
            // SERVER is shared across the test JVM and keeps earlier tests' submits, so only those
            // carrying this device's uuid are kept.
            if (request.get("uuid").getAsString().equals(MainApplication.Companion.getUuidProvider().getUuid())) {
                mine.add(request);
            }
        }
        return mine;
    }
}
