/*
 * Starts the launcher screen on a fresh install and checks where it hands over. The splash
 * activity runs until it asks to start another activity, which must be AvatarAIActivity. That
 * activity is then built from the same intent, and its visible texts are printed.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The README's start: MainApplication, then the launcher; prints where the splash routed and the first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @Test
    public void newInstallRoutesToTheIntroduction() {
        Activity splash = Robolectric.buildActivity(AvatarAISplashActivity.class).setup().get();
        // The splash routes only after background work, so the main looper is idled until an
        // activity start is queued; peek leaves it queued for the next line.
        AppTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Avatar service stand-in: " + AppTestSupport.SERVER.baseUrl());
        System.out.println("Splash routed to: " + next.getComponent().getShortClassName());
        assertEquals(AvatarAIActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so any extras reach the activity as they would on a
        // device.
        Activity first = Robolectric.buildActivity(AvatarAIActivity.class, next).setup().get();
        // The condition holds at once, so the main looper is idled a single time before the screen
        // is read.
        AppTestSupport.await(() -> true);
        List<String> texts = new ArrayList<>();
        visibleTexts(first.getWindow().getDecorView(), texts);
        System.out.println("First screen: " + first.getClass().getSimpleName() + " " + texts);
    }

    private static void visibleTexts(View view, List<String> out) {
        // A hidden group hides its children, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
