/*
 * Robolectric tests that walk AvatarAIActivity's creation wizard. Each step is a fragment in
 * fl_container: current() reads it and awaitStep() polls for the expected class, because fragment
 * transactions complete asynchronously. toPrepare() builds the activity and taps start to go from
 * Intro to Prepare. From there, tests answer camera permission requests, follow the remove_selfie
 * config branch through photos and gender to checkout, and push ViewState values into the
 * repository's task state to check back-press handling.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import app.avatar.ai.state.AvatarAiViewModel;
import app.avatar.ai.task.ViewState;
import app.avatar.ai.ui.AvatarAICameraFragment;
import app.avatar.ai.ui.AvatarAICheckoutFragment;
import app.avatar.ai.ui.AvatarAiIntroFragment;
import app.avatar.ai.ui.AvatarAiPrepareFragment;
import app.avatar.ai.ui.GenderFragment;
import app.avatar.ai.ui.UploadPhotoFragment;
import app.avatar.repo.AvatarAIRepository;

/** The creation wizard from its start, step by step. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    private static Fragment current(AvatarAIActivity a) {
        // Returns whatever fragment currently occupies the wizard container. It can be null, which
        // fails every instanceof check.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void awaitStep(AvatarAIActivity a, Class<?> fragment) {
        AppTestSupport.await(() -> fragment.isInstance(current(a)));
    }

    private static AvatarAIActivity toPrepare(ActivityController<AvatarAIActivity> controller) {
        AvatarAIActivity a = controller.setup().get();
        awaitStep(a, AvatarAiIntroFragment.class);
        a.findViewById(R.id.tv_start).performClick();
        awaitStep(a, AvatarAiPrepareFragment.class);
        return a;
    }

    private static void answerPermission(Activity a, int result) {
        // Answers the most recent permission request with one result code. This assumes the
        // request asked for exactly one permission.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private static AvatarAIRepository repo() {
        return MainApplication.getRepoContainer().getAvatarRepository();
    }

    @Test
    public void introGoesToPrepareAndIsMarkedShown() {
        toPrepare(Robolectric.buildActivity(AvatarAIActivity.class));
        // Reaching Prepare must also record in shared preferences that the intro was shown.
        assertTrue(app.prefs.SharedPrefs.sharedPreferences.getBoolean("pref_avatar_ai_introduction_has_shown", false));
    }

    @Test
    public void prepareAsksForTheCameraDeniedToastsGrantedGoesOn() {
        AvatarAIActivity a = toPrepare(Robolectric.buildActivity(AvatarAIActivity.class));
        // The first round denies the camera, so the answer produces the permission toast and the
        // wizard stays on Prepare. The second round grants it at app level before answering, then
        // reaches the camera step.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.get_photos_btn).performClick();
        answerPermission(a, PackageManager.PERMISSION_DENIED);
        AppTestSupport.await(() -> true);
        assertEquals(a.getString(R.string.avatar_ai_prepare_get_photo_permission_error), ShadowToast.getTextOfLatestToast());
        assertTrue(current(a) instanceof AvatarAiPrepareFragment);

        a.findViewById(R.id.get_photos_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPermission(a, PackageManager.PERMISSION_GRANTED);
        awaitStep(a, AvatarAICameraFragment.class);
    }

    @Test
    public void removeSelfieGoesToPhotosThenGenderThenEachGenderToCheckout() {
        // The remove_selfie branch goes from Prepare to the photo upload step instead of the
        // camera. The camera is granted first so the button does not stop at a permission request.
        AppTestSupport.remoteConfig("collect_photo_type_ab_test", "remove_selfie");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AvatarAIActivity a = toPrepare(Robolectric.buildActivity(AvatarAIActivity.class));
        a.findViewById(R.id.get_photos_btn).performClick();
        awaitStep(a, UploadPhotoFragment.class);

        a.findViewById(R.id.tv_select_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AvatarAIUploadMorePhotosActivity.class.getName(), picker.intent.getComponent().getClassName());
        // An empty RESULT_OK answer from the picker activity is enough to advance to the gender
        // step.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        awaitStep(a, GenderFragment.class);

        int[] buttons = {R.id.ll_gender_male, R.id.ll_gender_female, R.id.ll_gender_others};
        AvatarAiViewModel.Gender[] genders = {AvatarAiViewModel.Gender.Male, AvatarAiViewModel.Gender.Female, AvatarAiViewModel.Gender.Others};
        // Each round picks one gender, checks that checkout stores it, waits for loading to clear
        // and presses back to return to the gender step for the next round.
        for (int i = 0; i < buttons.length; i++) {
            awaitStep(a, GenderFragment.class);
            a.findViewById(buttons[i]).performClick();
            awaitStep(a, AvatarAICheckoutFragment.class);
            assertEquals(genders[i], repo().taskState.gender.getValue());
            AppTestSupport.await(() -> a.vLoading.getVisibility() != View.VISIBLE);
            a.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Test
    public void backPressIgnoredWhileLoadingToHostOnCheckInfoElsePopsOrCloses() {
        ActivityController<AvatarAIActivity> controller = Robolectric.buildActivity(AvatarAIActivity.class);
        AvatarAIActivity a = toPrepare(controller);
        // While the state is Loading, the loading view shows and back is ignored: the wizard stays
        // on Prepare and the activity does not finish.
        repo().taskState.mutableState.setValue(ViewState.Loading.INSTANCE);
        AppTestSupport.await(() -> a.vLoading.getVisibility() == View.VISIBLE);
        a.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.await(() -> true);
        assertTrue(current(a) instanceof AvatarAiPrepareFragment);
        assertFalse(a.isFinishing());

        // With Idle, back pops from Prepare to Intro. Back on Intro finishes the activity without
        // starting any other screen.
        repo().taskState.mutableState.setValue(ViewState.Idle.INSTANCE);
        AppTestSupport.await(() -> a.vLoading.getVisibility() != View.VISIBLE);
        a.getOnBackPressedDispatcher().onBackPressed();
        awaitStep(a, AvatarAiIntroFragment.class);
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        controller.pause().stop().destroy();

        // A new activity is expected to open straight on Prepare, since the first activity already
        // marked the intro as shown.
        AvatarAIActivity b = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        awaitStep(b, AvatarAiPrepareFragment.class);
        // The Empty state shows the full-screen check-info panel. Back then opens the host screen
        // and finishes this activity.
        repo().taskState.mutableState.setValue(ViewState.Empty.INSTANCE);
        AppTestSupport.await(() -> b.vFullScreenCheckInfoView.getVisibility() == View.VISIBLE);
        b.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(AvatarAIHostActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
