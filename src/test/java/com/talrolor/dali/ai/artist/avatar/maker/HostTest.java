/*
 * Tests where the splash sends the user and what the host screen does with its task list. Tasks
 * are written straight into the app's Room DAO with runBlocking before any screen starts, so
 * routing and list contents depend only on those rows. Splash routing is read from the intent the
 * splash starts, host taps are read from Robolectric's started-activity queue, and server effects
 * are read from SERVER's request and push-token logs.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.avatar.ai.task.TaskItem;
import app.avatar.ai.task.TaskResult;
import app.avatar.api.TaskDao;
import app.avatar.model.AvatarAITask;
import app.upload.grid.HostTaskAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The launcher and the host: splash routing, the host's task list, "create" and the push token. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    /**
     * Sets the introduction-shown flag in wa_pp_preferences before the splash runs in the routing
     * test. commit writes it synchronously.
     */
    private static void introShown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("wa_pp_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("pref_avatar_ai_introduction_has_shown", true).commit();
    }

    /**
     * Inserts a task started now with remain_time_min 30, the column RulesTest reads back.
     * runBlocking waits for the suspend insert, so the row exists before any screen queries it.
     */
    private static void insertTask(String id, TaskResult status, boolean consumed) throws InterruptedException {
        TaskDao dao = MainApplication.getRepoContainer().getAvatarRepository().avatarAIDatabase.getAvatarAIDao();
        AvatarAITask task = new AvatarAITask(id, status, System.currentTimeMillis(), 30, consumed);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertTasks(new AvatarAITask[]{task}, cont));
    }

    /** Runs the splash, returns where it went; the splash is destroyed so it routes once only. */
    private static Intent splashRoute() {
        // Waits for the splash to start its target. It must also be finishing, and it is destroyed
        // before the next splash run.
        ActivityController<AvatarAISplashActivity> controller = Robolectric.buildActivity(AvatarAISplashActivity.class).setup();
        Activity splash = controller.get();
        AppTestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        // getNext removes the intent from the queue, unlike the peek used while waiting.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Counts consume calls in SERVER's log. The create test compares this value before and after
     * its click.
     */
    private static long consumeRequests() {
        return AppTestSupport.SERVER.requests().stream().filter("POST /v1/pay/consume"::equals).count();
    }

    /** The host, its notification-permission request (a started activity under Robolectric) taken off. */
    private static AvatarAIHostActivity host() {
        AvatarAIHostActivity host = Robolectric.buildActivity(AvatarAIHostActivity.class).setup().get();
        // Drains every queued started activity, including the permission request, so later
        // getNextStartedActivity calls see only what the test triggers.
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        return host;
    }

    @Test
    public void splashRoutesToHostOrToTheTaskInProgressOrFailed() throws Exception {
        // Rows pile up across the three steps. A consumed finished task alone leads to the host.
        // Adding an unconsumed failed task leads to the creating screen for it. Adding an
        // in-progress task then leads to that task instead.
        introShown();
        insertTask("done-1", TaskResult.TaskComplete, true);
        assertEquals(AvatarAIHostActivity.class.getName(), splashRoute().getComponent().getClassName());

        insertTask("failed-1", TaskResult.Failed, false);
        Intent failed = splashRoute();
        assertEquals(AvatarAICreatingActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("failed-1", failed.getStringExtra("extra_task_id"));

        insertTask("running-1", TaskResult.InProgress, false);
        Intent running = splashRoute();
        assertEquals(AvatarAICreatingActivity.class.getName(), running.getComponent().getClassName());
        assertEquals("running-1", running.getStringExtra("extra_task_id"));
    }

    @Test
    public void hostListsTasksAndTapOpensThePackList() throws Exception {
        insertTask("done-2", TaskResult.TaskComplete, true);
        insertTask("running-2", TaskResult.InProgress, false);
        AvatarAIHostActivity host = host();
        // Waits for both rows, since the list is filled asynchronously from the database.
        AppTestSupport.await(() -> host.taskListAdapter.items.size() == 2);
        assertEquals(View.GONE, host.findViewById(R.id.tv_empty).getVisibility());
        // newest first
        assertEquals("running-2", host.taskListAdapter.items.get(0).taskId);
        assertEquals(TaskItem.TaskState.Done, host.taskListAdapter.items.get(1).taskState);

        RecyclerView list = host.taskList;
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        HostTaskAdapter.HostTaskViewHolder row = (HostTaskAdapter.HostTaskViewHolder) list.findViewHolderForAdapterPosition(1);
        row.preview.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AvatarAIResultPackListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("done-2", next.getStringExtra("task_id"));
        // done-2 was inserted first and is shown last, and it is titled as pack 1.
        assertEquals("Avatar pack 1", next.getStringExtra("title"));
    }

    @Test
    public void createConsumesUnconsumedFinishedTasksElseOpensTheWizard() throws Exception {
        // An unconsumed finished task makes the first create tap consume it on the server and in
        // the list without opening anything. Only the second tap opens the wizard and finishes the
        // host.
        insertTask("done-3", TaskResult.TaskComplete, false);
        long consumesBefore = consumeRequests();
        AvatarAIHostActivity host = host();
        AppTestSupport.await(() -> host.taskListAdapter.items.size() == 1);
        host.findViewById(R.id.tv_create).performClick();
        AppTestSupport.await(() -> host.taskListAdapter.items.get(0).consumed);
        assertTrue(consumeRequests() > consumesBefore);
        assertNull(shadowOf(host).getNextStartedActivity());

        host.findViewById(R.id.tv_create).performClick();
        AppTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(AvatarAIActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void pushTokenIsRegisteredOnceForTheSameToken() {
        int before = AppTestSupport.SERVER.pushTokens().size();
        host();
        AppTestSupport.await(() -> AppTestSupport.SERVER.pushTokens().size() == before + 1);
        String saved = AppTestSupport.SERVER.pushTokens().get(before);
        // Once the upload succeeds the token is saved to pref_last_success_upload_fcm_token; the
        // second host compares against this value.
        AppTestSupport.await(() -> saved.equals(app.prefs.SharedPrefs.INSTANCE.getString("pref_last_success_upload_fcm_token")));

        // A second host with the same token must not upload again.
        host();
        // There is no event to wait for when nothing is sent, so the test waits a fixed half
        // second before checking the count.
        long until = System.currentTimeMillis() + 500;
        AppTestSupport.await(() -> System.currentTimeMillis() > until);
        assertEquals(before + 1, AppTestSupport.SERVER.pushTokens().size());
    }
}
