/*
 * Drives the wizard's camera step under Robolectric, with ImageCapture returning a chosen picture
 * file as each shot. Every test starts from AvatarAIActivity with the camera permission granted
 * and the introduction marked as shown. It taps through the prepare screen and waits until the
 * camera is ready. One test accepts every angle and checks the published shot paths and their
 * files. The other has a shot refused, retakes it and checks that the step then advances.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.avatar.ai.task.FaceAngle;
import app.avatar.ai.ui.AvatarAICameraFragment;
import app.avatar.ai.ui.AvatarAiPrepareFragment;
import app.avatar.ai.ui.UploadPhotoFragment;
import app.avatar.capture.FileUtil;

/** The wizard's four selfies (AvatarAICameraFragment), the stand-in camera given skimage's pictures. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * The test.images system property sets the picture directory; the path given here is used when
     * it is absent.
     */
    private static final File IMAGES = new File(System.getProperty("test.images", "/tmp/skimage/usr/lib/python3/dist-packages/skimage/data"));

    private AvatarAIActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Marks the introduction as shown, so the activity opens on the prepare screen awaited
        // below; commit() writes it before the activity is built.
        app.getSharedPreferences("wa_pp_preferences", Context.MODE_PRIVATE).edit().putBoolean("pref_avatar_ai_introduction_has_shown", true).commit();
        activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        AppTestSupport.await(() -> current() instanceof AvatarAiPrepareFragment);
        activity.findViewById(R.id.get_photos_btn).performClick();
        // Waits for both the camera screen and its cameraReady flag before any test shoots.
        AppTestSupport.await(() -> current() instanceof AvatarAICameraFragment && ((AvatarAICameraFragment) current()).cameraReady);
    }

    @After
    public void tearDown() {
        // Clears the picture so the next test does not inherit it.
        ImageCapture.setTestFrame(null);
    }

    @Test
    public void fourAcceptedShotsReachThePhotoStep() {
        AvatarAICameraFragment camera = (AvatarAICameraFragment) current();
        assertEquals("Step 1/4", activity.toolBarTitle.getText().toString());
        ImageCapture.setTestFrame(new File(IMAGES, "astronaut.png"));
        List<String> expected = new ArrayList<>();
        for (FaceAngle angle : FaceAngle.values()) {
            // Waits for the step to reach this angle with the shutter showing before the screen is
            // checked.
            AppTestSupport.await(() -> camera.viewModel.step.getValue() == angle && camera.ivShoot.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(angle.hintRes), camera.tvHint.getText().toString());
            assertEquals(angle + " demo picture", View.VISIBLE, camera.ivDemo.getVisibility());
            assertEquals("no loading panel over the shutter", View.GONE, activity.vLoading.getVisibility());
            shoot(camera);
            // The path getCaptureFile gives for this angle, where the accepted shot was saved.
            expected.add(new File(FileUtil.INSTANCE.getCaptureDirectory(activity), angle.sourceFile).getAbsolutePath());
        }
        AppTestSupport.await(() -> current() instanceof UploadPhotoFragment);
        // The repository must hold the paths in the same enum order in which they were shot.
        assertEquals(expected, MainApplication.getRepoContainer().getAvatarRepository().taskState.shots.getValue());
        for (String path : expected) {
            assertTrue(path, new File(path).length() > 0);
        }
    }

    @Test
    public void shotWithoutOneFaceIsRefusedUntilRetaken() {
        AvatarAICameraFragment camera = (AvatarAICameraFragment) current();
        // A picture the face check is expected to refuse.
        ImageCapture.setTestFrame(new File(IMAGES, "chelsea.png"));
        shoot(camera);
        AppTestSupport.await(() -> camera.tvFaceDetectNotify.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.avatar_ai_camera_face_detect_notify), camera.tvFaceDetectNotify.getText().toString());
        assertEquals(FaceAngle.Front, camera.viewModel.step.getValue());
        assertTrue(current() == camera);
        // A refused first shot publishes no shots.
        assertNull(MainApplication.getRepoContainer().getAvatarRepository().taskState.shots.getValue());

        camera.btnRetake.performClick();
        // Retake brings back the shutter and hides the warning.
        AppTestSupport.await(() -> camera.ivShoot.getVisibility() == View.VISIBLE && camera.tvFaceDetectNotify.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, camera.ivDemo.getVisibility());
        ImageCapture.setTestFrame(new File(IMAGES, "astronaut.png"));
        shoot(camera);
        // After the accepted shot, the step moves from Front to FrontSmile.
        AppTestSupport.await(() -> camera.viewModel.step.getValue() == FaceAngle.FrontSmile);
    }

    /** Shutter, then Next once the shot shows. */
    private void shoot(AvatarAICameraFragment camera) {
        camera.ivShoot.performClick();
        AppTestSupport.await(() -> camera.btnNext.getVisibility() == View.VISIBLE);
        camera.btnNext.performClick();
    }

    private Fragment current() {
        // The wizard screen currently in fl_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
