/*
 * Checks the rules the screens rely on, mostly without starting screens: product ids mapped to
 * styles times variations, TaskListSortMapper's order and states, how query status codes update
 * stored task rows, verification retries, submit error paths, subscription period text and
 * Period.parseUnit, camera steps, OneShot and UuidProvider. Some tests use repoWith to build a
 * repository over the app's database whose ApiService is a reflection proxy, so each service reply
 * is scripted in the test. run executes suspend calls on the repository's scope and waits for
 * their result.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.SERVER;
import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISubscribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.avatar.ai.model.QueryResponse;
import app.avatar.ai.model.QueryResponseData;
import app.avatar.ai.task.FaceAngle;
import app.avatar.ai.task.TaskCommand;
import app.avatar.ai.task.TaskItem;
import app.avatar.ai.task.TaskResult;
import app.avatar.ai.task.ViewState;
import app.avatar.ai.ui.SubscribePriceFragment;
import app.avatar.capture.OneShot;
import app.avatar.capture.Period;
import app.avatar.capture.UuidProvider;
import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITask;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.QueryAvatarAITaskCoroutineKt;
import app.avatar.viewmodel.AvatarAICameraViewModel;
import app.avatar.viewmodel.TaskListSortMapper;
import app.network.api.ApiService;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The rules the screens rest on: products, task list items, query status, billing periods, camera steps, device id, error paths. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @Test
    public void productIdsMapToStylesTimesVariations() {
        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        // Each case is a product id, a space, then the expected styles x variations. An empty id
        // and cyber_dali_pro fall back to 10x5, the 50 packs give 10x5, the 200 pack gives 20x10,
        // and the others give 10x10.
        String[] cases = {"cyber_dali_ai_50_pack_original_price_20230112 10x5", "cyber_dali_ai_50_pack_special_offer_20230112 10x5",
                "cyber_dali_ai_200_pack_special_offer_20230112 20x10", "cyber_dali_original_price 10x10", "cyber_dali_special_offer_2 10x10",
                "cyber_dali_redeem_price 10x10", " 10x5", "cyber_dali_pro 10x5"};
        for (String c : cases) {
            // The product id is the text before the first space.
            AvatarAIRepository.TaskGenInfo info = repo.mapProductToGenInfo$dali_ai_avatar_maker(c.substring(0, c.indexOf(' ')));
            assertEquals(c, c.substring(c.indexOf(' ') + 1), info.getStyles() + "x" + info.getVariations());
        }
    }

    @Test
    public void taskItemsStateRemainingDaysAndHostOrder() {
        long now = System.currentTimeMillis();
        // Start times relative to now: fresh now, failed just over 1 day ago, unknown just under 4
        // days ago, old-done just under 5 days ago, expired just over 5 days ago.
        List<AvatarAITaskPics> tasks = Arrays.asList(
                pics("fresh", TaskResult.InProgress, now, false, "u1"),
                pics("failed", TaskResult.Failed, now - DAY - 1000, false),
                pics("unknown", TaskResult.Unknown, now - 4 * DAY + 60_000, true),
                pics("old-done", TaskResult.TaskComplete, now - 5 * DAY + 60_000, true, "u2", "u3"),
                pics("expired", TaskResult.TaskComplete, now - 5 * DAY - 1000, false, "u4"));
        @SuppressWarnings("unchecked")
        List<TaskItem> items = ((LiveData<List<TaskItem>>) new TaskListSortMapper().apply(tasks)).getValue();
        // newest (last) first, numbered in list order; 5 days after the start the pack has expired
        String[] expected = {"expired Expired 0 u4 5 false", "old-done Done 1 u2 4 true", "unknown Failed 2  3 true",
                "failed Failed 4  2 false", "fresh InProgress 5 u1 1 false"};
        for (int i = 0; i < expected.length; i++) {
            TaskItem t = items.get(i);
            assertEquals(expected[i], t.taskId + " " + t.taskState + " " + t.spareDatTime + " " + t.taskPreview + " " + t.taskNum + " " + t.consumed);
        }
        // A null task list gives LiveData holding null.
        assertNull(((LiveData<?>) new TaskListSortMapper().apply(null)).getValue());
    }

    @Test
    public void queryStatusValuesSetTheTaskStateAndAnUnreachableServiceFails() throws Exception {
        // An array so the proxy lambda can read the reply code that each case sets.
        int[] reply = {0};
        AtomicInteger verifies = new AtomicInteger();
        // verifyPayment always throws and is counted. Every other call answers HTTP 500 when the
        // reply is 500, and otherwise succeeds with the reply as status and 7 as remaining
        // minutes.
        AvatarAIRepository repo = repoWith((proxy, method, args) -> {
            if (method.getName().equals("verifyPayment")) {
                verifies.incrementAndGet();
                throw new IllegalStateException("offline");
            }
            return reply[0] == 500 ? Response.error(500, ResponseBody.create("", null))
                    : Response.success(new QueryResponse(new QueryResponseData(reply[0], 7)));
        });
        // Each case is {reply status, stored status, stored remain_time_min}. 10001, 10004 and the
        // unknown 42 mark the task failed; 10002 and 10006 keep it in progress; all of these store
        // 7. An HTTP 500 changes nothing, so the row keeps InProgress and 30.
        int[][] cases = {{10001, TaskResult.Failed.code, 7}, {10002, TaskResult.InProgress.code, 7}, {10004, TaskResult.Failed.code, 7},
                {10006, TaskResult.InProgress.code, 7}, {42, TaskResult.Failed.code, 7}, {500, TaskResult.InProgress.code, 30}};
        for (int[] c : cases) {
            String id = "query-" + c[0];
            AvatarAITask task = new AvatarAITask(id, TaskResult.InProgress, System.currentTimeMillis(), 30, false);
            // Each case starts from its own in-progress row with 30 minutes remaining.
            run(repo, (scope, cont) -> repo.avatarAIDatabase.getAvatarAIDao().insertTasks(new AvatarAITask[]{task}, cont));
            reply[0] = c[0];
            run(repo, (scope, cont) -> QueryAvatarAITaskCoroutineKt.queryAvatarAITask(id, repo, cont));
            assertEquals("status " + c[0], c[1], number("SELECT status FROM avatar_ai_task WHERE task_id = ?", id));
            assertEquals("status " + c[0], c[2], number("SELECT remain_time_min FROM avatar_ai_task WHERE task_id = ?", id));
        }
        // a verification that cannot reach the service: the error, after the retries
        TaskCommand offline = run(repo, (scope, cont) -> repo.fetchGenerationResult("cyber_dali_original_price", "t", 1, 2, cont));
        assertTrue(offline instanceof TaskCommand.Submit);
        // The proxy throws on every verify call, so this shows exactly three attempts.
        assertEquals(3, verifies.get());
    }

    @Test
    public void purchaseWithoutProductAndRefusedSubmitErrorPaths() {
        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        int verifies = count("POST /v1/pay/verify");
        // An empty product id returns a Submit whose taskId holds the error text, and no verify
        // request is sent.
        TaskCommand noProduct = run(repo, (scope, cont) -> repo.fetchGenerationResult("", "t", 1, 3, cont));
        assertEquals("Invalid productId: ", ((TaskCommand.Submit) noProduct).taskId);
        assertEquals(verifies, count("POST /v1/pay/verify"));

        // nothing to submit: the service refuses, the submit is tried 1 + 3 times, then Empty (the retry panel)
        int submits = count("POST /v1/submit");
        repo.submitCurrentAvatarAITask();
        // The submit runs in the background, so the test waits for the Empty state before counting
        // requests.
        await(() -> repo.taskState.state.getValue() instanceof ViewState.Empty);
        assertEquals(submits + 4, count("POST /v1/submit"));
    }

    @Test
    public void billingPeriodText() {
        // Built without extras, only to reach the fragment's formatPeriodPrice.
        AvatarAISubscribeActivity activity = Robolectric.buildActivity(AvatarAISubscribeActivity.class).setup().get();
        SubscribePriceFragment f = (SubscribePriceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A count of 1 names the unit alone; larger counts add the number and a plural. Days in
        // multiples of 7 become weeks (P14D gives 2 weeks). P1Y6M shows only the year, and lower
        // case is accepted.
        String[][] cases = {{"P1M", "$1 / month"}, {"P3M", "$1 / 3 months"}, {"P2Y", "$1 / 2 years"}, {"P1Y6M", "$1 / year"},
                {"P4W", "$1 / 4 weeks"}, {"P14D", "$1 / 2 weeks"}, {"P7D", "$1 / week"}, {"p1w", "$1 / week"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], f.formatPeriodPrice("$1", c[0]));
        }
        // No leading P, no number, no unit and an oversized number are each rejected with
        // IllegalArgumentException.
        for (String bad : new String[]{"1W", "P", "PW", "P99999999999Y"}) {
            assertThrows(bad, IllegalArgumentException.class, () -> f.formatPeriodPrice("$1", bad));
        }
        assertEquals(0, Period.parseUnit("P1W", -1, -1, 1));
        assertEquals(-12, Period.parseUnit("P+12W", 1, 4, -1));
        assertEquals(-3, Period.parseUnit("-3", 0, 2, 1));
        assertThrows(IllegalArgumentException.class, () -> Period.parseUnit("P2000000000W", 1, 11, 7));
    }

    @Test
    public void cameraStepsAdvanceAndGoBackAcrossTheFourAngles() {
        AvatarAICameraViewModel vm = new AvatarAICameraViewModel();
        // Before any shot there is nothing to go back to, so goBack returns false.
        assertFalse(vm.isNotInitial());
        assertFalse(vm.goBack());
        assertTrue(vm.advance()); // shot taken
        assertTrue(vm.isNotInitial());
        assertTrue(vm.goBack()); // retake
        assertFalse(vm.isNotInitial());
        // For each angle, the first advance leaves the camera view to show the shot and the second
        // moves on to the next angle. On RightSide, the last angle, the second advance returns
        // false.
        for (FaceAngle angle : FaceAngle.values()) {
            assertEquals(angle, vm.step.getValue());
            assertTrue(vm.advance() && !vm.isCameraView());
            assertEquals(angle != FaceAngle.RightSide, vm.advance()); // the last shot ends the step
        }
        // Going back from the end returns to RightSide's camera view, and going back again shows
        // the LeftSide shot, the angle before it.
        assertTrue(vm.goBack() && vm.isCameraView() && vm.step.getValue() == FaceAngle.RightSide);
        assertTrue(vm.goBack() && !vm.isCameraView()); // back to the previous angle's shot
        assertEquals(FaceAngle.LeftSide, vm.step.getValue());
    }

    @Test
    public void oneShotOnceAndDeviceIdKept() {
        OneShot<String> shot = new OneShot<>("step");
        // The value is handed out once; any later take returns null.
        assertEquals("step", shot.take());
        assertNull(shot.take());

        // With pref_uuid removed, the provider makes a canonical UUID string (it survives a round
        // trip through UUID.fromString), stores it and returns it again. A value already stored is
        // returned unchanged.
        SharedPrefs.sharedPreferences.edit().remove("pref_uuid").commit();
        String id = new UuidProvider(SharedPrefs.INSTANCE).getUuid();
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, SharedPrefs.sharedPreferences.getString("pref_uuid", null));
        assertEquals(id, new UuidProvider(SharedPrefs.INSTANCE).getUuid());
        SharedPrefs.INSTANCE.putString("pref_uuid", "kept");
        assertEquals("kept", new UuidProvider(SharedPrefs.INSTANCE).getUuid());
    }

    /**
     * Wraps a task with remaining time 30 and one picture per url, all with style "style", as the
     * mapper's input.
     */
    private static AvatarAITaskPics pics(String id, TaskResult status, long start, boolean consumed, String... urls) {
        AvatarAIPics[] list = new AvatarAIPics[urls.length];
        for (int i = 0; i < urls.length; i++) {
            list[i] = new AvatarAIPics(urls[i], id, "style");
        }
        return new AvatarAITaskPics(new AvatarAITask(id, status, start, 30, consumed), Arrays.asList(list));
    }

    /** The app's repository over the same database, its service calls answered by the handler. */
    private static AvatarAIRepository repoWith(java.lang.reflect.InvocationHandler handler) {
        // Reuses the real repoScope and database, so run and number work on the same rows the
        // scripted service updates.
        AvatarAIRepository real = MainApplication.getRepoContainer().getAvatarRepository();
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class}, handler);
        return new AvatarAIRepository(RuntimeEnvironment.getApplication(), real.repoScope, Dispatchers.getIO(), api, real.avatarAIDatabase,
                MainApplication.Companion.getUuidProvider(), SharedPrefs.INSTANCE, RemoteConfigHolder.INSTANCE);
    }

    private static <T> T run(AvatarAIRepository repo, Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        // Starts the suspend block on the repository's scope. getCompleted returns its value, or
        // rethrows its exception if it failed.
        Deferred<T> result = BuildersKt.<T>async(repo.repoScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        await(result::isCompleted);
        return result.getCompleted();
    }

    /**
     * Counts exact request strings in SERVER's log, as CheckoutTest does.
     */
    private static int count(String request) {
        return Collections.frequency(SERVER.requests(), request);
    }

    private static int number(String sql, String taskId) {
        // Reads the first column of the first row as an int, or -1 if no row matches the task id.
        try (Cursor cursor = AvatarAIDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query(sql, new Object[]{taskId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
