/*
 * Robolectric tests that drive avatar submission from a paid purchase to the finished pictures.
 * prepare() has the server accept a purchase token and waits for the repository's
 * fetchGenerationResult coroutine. It then copies the two sample pictures into the app's files
 * directory and sets photos, gender and product on the repository's task state. Each test calls
 * submitCurrentAvatarAITask and checks what SERVER recorded (uploads, submit requests, consumed
 * tokens), the screens started through nextStarted, and the rows read back by number(). SERVER is
 * static and shared across tests, so tearDown puts back the switches that tests change.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.SERVER;
import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.avatar.ai.state.AvatarAiViewModel;
import app.avatar.ai.task.TaskCommand;
import app.avatar.ai.task.TaskResult;
import app.avatar.repo.AvatarAIRepository;
import app.billing.BillingManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import stubs.avatarservice.AvatarService;

/** Upload and submit, then the creating screen, against the avatar-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubmitTest {
    /**
     * Directory holding the sample pictures, taken from the test.images system property, with a
     * fixed fallback path. Every name in PHOTOS must exist here, or Files.copy in prepare() and
     * the byte comparison throw.
     */
    private static final File IMAGES = new File(System.getProperty("test.images", "/tmp/skimage/usr/lib/python3/dist-packages/skimage/data/"));
    /**
     * The order matters: the first test compares imageUrls element i with PHOTOS[i].
     */
    private static final String[] PHOTOS = {"astronaut.png", "chelsea.png"};

    @Before
    public void setUp() {
        AppTestSupport.reset();
        BillingManager.pendingCallbacks.clear(); // purchase callbacks of screens earlier tests left open
    }

    @After
    public void tearDown() {
        // These switches are reset in tearDown rather than in each test, so a test that fails
        // partway still leaves working uploads and upload slots for the next test.
        SERVER.setFailUploads(false);
        SERVER.setFailUploadSlots(false);
        // Puts back the query count of 2. The creating-screen test runs its first, in-progress
        // phase under this value and lowers it to 1 only for its second phase.
        SERVER.setQueriesUntilDone(2);
    }

    @Test
    public void submitUploadsBothPhotosAndOpensTheCreatingScreen() throws Exception {
        AvatarAIActivity activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        // Submission is started on the repository, not through a view. The activity reacts by
        // starting the creating screen and finishing itself, which the two asserts below check.
        prepare("cyber_dali_ai_200_pack_original_price_20230112").submitCurrentAvatarAITask();
        Intent creating = nextStarted(activity);
        assertEquals(AvatarAICreatingActivity.class.getName(), creating.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The first submit request SERVER recorded carries the uploaded image URLs and the
        // generation params checked below.
        JsonObject request = AppTestSupport.submitted().get(0);
        JsonArray urls = request.getAsJsonArray("imageUrls");
        assertEquals(2, urls.size());
        for (int i = 0; i < PHOTOS.length; i++) {
            // Each submitted URL is mapped back to its upload by finalUrl. The stored bytes must
            // equal the original file, so the photos are sent unaltered and in PHOTOS order.
            assertArrayEquals(Files.readAllBytes(new File(IMAGES, PHOTOS[i]).toPath()), upload(urls.get(i).getAsString()).bytes);
        }
        JsonObject params = request.getAsJsonObject("params");
        assertEquals(20, params.get("styleCount").getAsInt());
        assertEquals(10, params.get("styleLoops").getAsInt());
        assertEquals("female", params.get("objectType").getAsString());
        // The task row is keyed by the id handed to the creating screen as extra_task_id. number()
        // returns -1 when no row matches, so a missing row also fails this assert.
        assertEquals(TaskResult.InProgress.code, number("SELECT status FROM avatar_ai_task WHERE task_id = ?", creating.getStringExtra("extra_task_id")));
    }

    @Test
    public void creatingScreenShowsRemainingTimeThenSavesTheFinishedPicturesAndGoesHost() throws Exception {
        AvatarAIActivity activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        prepare("cyber_dali_ai_50_pack_original_price_20230112").submitCurrentAvatarAITask();
        Intent creating = nextStarted(activity);
        String taskId = creating.getStringExtra("extra_task_id");

        // The first creating-screen instance runs while the server still reports the task as in
        // progress. It must show the remaining time "2" and keep the retry panel hidden. It is
        // then fully destroyed so it stops before the second instance starts.
        ActivityController<AvatarAICreatingActivity> inProgress = Robolectric.buildActivity(AvatarAICreatingActivity.class, creating).setup();
        await(() -> "2".equals(inProgress.get().tvRemainingTime.getText().toString()));
        assertEquals(View.GONE, inProgress.get().vFullScreenCheckInfoView.getVisibility());
        inProgress.pause().stop().destroy();

        // With one query left, the second instance finds the task done and is expected to save the
        // pictures, consume the token and then open the host screen.
        SERVER.setQueriesUntilDone(1);
        AvatarAICreatingActivity done = Robolectric.buildActivity(AvatarAICreatingActivity.class, creating).setup().get();
        // Waits for both the started host screen and the consumed flag, because the two can land
        // in either order.
        await(() -> shadowOf(done).peekNextStartedActivity() != null
                && number("SELECT consumed FROM avatar_ai_task WHERE task_id = ?", taskId) == 1);
        assertEquals(AvatarAIHostActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        assertTrue(SERVER.consumedTokens().contains(taskId));
        // For the 50-pack product, 50 picture rows with a non-empty style must be saved for this
        // task.
        assertEquals(50, number("SELECT COUNT(*) FROM avatar_ai_pics WHERE task_id = ? AND style != ''", taskId));
        assertEquals(TaskResult.TaskComplete.code, number("SELECT status FROM avatar_ai_task WHERE task_id = ?", taskId));
    }

    @Test
    public void failedUploadShowsTheRetryPanelAndRetrySubmitsAgain() throws Exception {
        AvatarAIActivity activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        AvatarAIRepository repo = prepare("cyber_dali_ai_50_pack_original_price_20230112");
        // Uploads are failed only after prepare() has finished. Submission therefore stops at
        // upload, the full-screen check-info panel appears, and no submit request is recorded.
        SERVER.setFailUploads(true);
        repo.submitCurrentAvatarAITask();
        await(() -> activity.vFullScreenCheckInfoView.getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.submitted().isEmpty());

        SERVER.setFailUploads(false);
        // The failure is cleared before the panel's button is tapped, so the retry uploads the
        // same two prepared photos and submits once.
        activity.vFullScreenCheckInfoView.tvButton.performClick();
        Intent creating = nextStarted(activity);
        assertEquals(AvatarAICreatingActivity.class.getName(), creating.getComponent().getClassName());
        assertEquals(2, AppTestSupport.submitted().get(0).getAsJsonArray("imageUrls").size());
    }

    @Test
    public void refusedUploadSlotShowsTheRetryPanelAndSubmitsNothing() throws Exception {
        AvatarAIActivity activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        // Here upload slots are refused before prepare() runs. The test expects the same retry
        // panel and no submit request.
        SERVER.setFailUploadSlots(true);
        prepare("cyber_dali_ai_50_pack_original_price_20230112").submitCurrentAvatarAITask();
        await(() -> activity.vFullScreenCheckInfoView.getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.submitted().isEmpty());
    }

    /** A purchase the server accepted (pay/verify), then the two photos, the gender and the product in the repository. */
    private static AvatarAIRepository prepare(String productId) throws Exception {
        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        // A fresh random token for each call keeps accepted tokens from different tests apart.
        String token = "paid-" + UUID.randomUUID();
        SERVER.acceptPurchaseToken(token);
        // Runs the suspend function fetchGenerationResult from Java by starting async on the
        // repository's own scope and passing the coroutine continuation through. await then polls
        // isCompleted before getCompleted is read.
        Deferred<TaskCommand> verified = BuildersKt.<TaskCommand>async(repo.repoScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> repo.fetchGenerationResult(productId, token, 1, 3, cont));
        await(verified::isCompleted);
        assertSame(TaskCommand.Refresh.INSTANCE, verified.getCompleted());

        List<String> photos = new ArrayList<>();
        for (String name : PHOTOS) {
            // Files.copy without REPLACE_EXISTING throws if the target already exists, so calling
            // prepare() twice in one test would fail here.
            File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ai_source_" + name);
            Files.copy(new File(IMAGES, name).toPath(), copy.toPath());
            photos.add(copy.getPath());
        }
        // Sets the task state directly, skipping the wizard steps that would normally fill it.
        repo.taskState.mutablePhotos.setValue(photos);
        repo.taskState.mutableGender.setValue(AvatarAiViewModel.Gender.Female);
        repo.setProductId(productId);
        return repo;
    }

    /**
     * peekNextStartedActivity only looks at the queue, while getNextStartedActivity removes the
     * intent. A second call therefore returns the next activity started, not the same one.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }


    /**
     * Linear search through SERVER's uploads by final URL. It throws an AssertionError when
     * nothing matches, so a lookup miss fails the test with the URL in the message.
     */
    private static AvatarService.Upload upload(String finalUrl) {
        for (AvatarService.Upload upload : SERVER.uploads()) {
            if (upload.finalUrl.equals(finalUrl)) {
                return upload;
            }
        }
        throw new AssertionError("no upload at " + finalUrl);
    }

    /**
     * Runs the query with taskId as its only bind argument and returns the first column of the
     * first row, or -1 when there are no rows. try-with-resources closes the cursor on both paths.
     */
    private static int number(String sql, String taskId) {
        try (Cursor cursor = AvatarAIDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql, new Object[]{taskId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
