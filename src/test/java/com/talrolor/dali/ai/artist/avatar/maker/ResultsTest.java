/*
 * Tests the result pack grid and the picture detail screen for one finished task of three
 * pictures. setUp uploads three PNG files to SERVER through its upload-slot flow and stores the
 * returned urls as the task's pictures in the DAO. It also registers eight MediaStore image uris
 * with byte streams on the shadow ContentResolver, so saved and shared pictures can be compared
 * byte for byte with the files. The local await advances the main looper in 100 ms steps between
 * checks, which lets delayed coroutine work and image loading finish.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.avatar.ai.task.TaskResult;
import app.avatar.api.TaskDao;
import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The result pack grid and the picture detail of a finished task of three pictures. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    /**
     * Directory of the three PNG files, taken from the test.images system property or the default
     * given here.
     */
    private static final String IMAGES = System.getProperty("test.images", "/tmp/skimage/usr/lib/python3/dist-packages/skimage/data/");
    /**
     * Style names in the order they are given to the three pictures. The detail screen's style tag
     * shows them.
     */
    private static final String[] STYLES = {"Cyberpunk", "Fantasy", "Anime"};

    /**
     * JUnit makes a new instance for each test, so every test gets its own task id.
     */
    private final String taskId = UUID.randomUUID().toString();
    private final List<String> urls = new ArrayList<>();
    /**
     * Maps each url to the bytes read from disk. LinkedHashMap keeps upload order, matching the
     * urls list.
     */
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** The device's gallery: what MediaStore inserts are written with. */
    private final Map<Uri, ByteArrayOutputStream> gallery = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // Drops any Glide instance left from an earlier test before images are loaded for this
        // one.
        Glide.tearDown();
        for (String name : new String[]{"astronaut.png", "chelsea.png", "coffee.png"}) {
            File file = new File(IMAGES, name);
            String url = upload(file);
            urls.add(url);
            pictures.put(url, Files.readAllBytes(file.toPath()));
        }
        TaskDao dao = MainApplication.getRepoContainer().getAvatarRepository().avatarAIDatabase.getAvatarAIDao();
        AvatarAIPics[] pics = new AvatarAIPics[3];
        for (int i = 0; i < 3; i++) {
            pics[i] = new AvatarAIPics(urls.get(i), taskId, STYLES[i]);
        }
        // The task is stored as complete and consumed, with a remaining time of 0.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertTasks(new AvatarAITask[]{new AvatarAITask(taskId, TaskResult.TaskComplete, System.currentTimeMillis(), 0, true)}, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertPictures(pics, cont));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Eight uris are enough here: the grid test writes four streams (two saves, two shares)
        // and the detail test writes two.
        for (int i = 1; i <= 8; i++) {
            Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gallery.put(uri, out);
            // Makes openOutputStream on this uri write into out, so a save or share lands in the
            // gallery map.
            shadowOf(resolver).registerOutputStream(uri, out);
        }
    }

    @Test
    public void packGridShowsSavesAndSharesSelectedPictures() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AvatarAIResultPackListActivity.class)
                .putExtra("task_id", taskId).putExtra("title", "Pack 1");
        AvatarAIResultPackListActivity activity = Robolectric.buildActivity(AvatarAIResultPackListActivity.class, start).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_pack_list);
        assertEquals("Pack 1", ((TextView) activity.findViewById(R.id.tool_bar_title)).getText().toString());
        // Waits until all three cells are bound and each holds a BitmapDrawable, meaning its
        // picture has loaded.
        await(() -> grid.getChildCount() == 3 && loaded(grid, 0) && loaded(grid, 1) && loaded(grid, 2));

        // Outside select mode, a tap opens the detail screen at the tapped position.
        item(grid, 2).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvatarAIResultPicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(taskId, detail.getStringExtra("task_id"));
        assertEquals(2, detail.getIntExtra("position", -1));

        // In select mode, taps toggle selection instead of opening the detail screen, and the bar
        // counts the selected pictures.
        activity.findViewById(R.id.tv_select).performClick();
        assertEquals(View.VISIBLE, activity.selectBar.getVisibility());
        item(grid, 0).performClick();
        item(grid, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Save or share 2 pictures", activity.selectedPhotoDesc.getText().toString());
        assertTrue(activity.saveButton.isEnabled() && activity.shareButton.isEnabled());
        assertTrue(item(grid, 1).findViewById(R.id.iv_select_check_box).isSelected());
        assertFalse(item(grid, 2).findViewById(R.id.iv_select_check_box).isSelected());

        activity.saveButton.performClick();
        await(() -> "Saved to the gallery".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first two written streams hold pictures 0 and 1, in tap order.
        assertGallery(pictures.get(urls.get(0)), pictures.get(urls.get(1)));
        // Saving leaves select mode.
        assertEquals(View.GONE, activity.selectBar.getVisibility());

        // Sharing right after entering select mode again, with no new taps, still sends two
        // pictures. They are written to fresh gallery uris 3 and 4, not to the two already saved.
        activity.findViewById(R.id.tv_select).performClick();
        activity.shareButton.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals(new ArrayList<>(gallery.keySet()).subList(2, 4), uris);
        // Two saved plus two shared makes four files in total.
        assertEquals(4, galleryFiles().size());
    }

    @Test
    public void pictureDetailPagesDownloadsAndShares() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AvatarAIResultPicDetailActivity.class)
                .putExtra("task_id", taskId).putExtra("position", 1);
        AvatarAIResultPicDetailActivity activity = Robolectric.buildActivity(AvatarAIResultPicDetailActivity.class, start).setup().get();
        // Opening at position 1 shows the second picture and its style, Fantasy.
        await(() -> activity.viewPager.getCurrentItem() == 1 && "Fantasy".equals(activity.styleTagTv.getText().toString()));
        assertTrue("the style tag is drawn", activity.styleTagTv.getWidth() > 0);
        await(() -> activity.thumbnailsIndicator.findViewHolderForAdapterPosition(2) != null);
        // Tapping the third thumbnail moves the pager to that page.
        activity.thumbnailsIndicator.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> activity.viewPager.getCurrentItem() == 2 && "Anime".equals(activity.styleTagTv.getText().toString()));
        // false switches the page without a smooth-scroll animation.
        activity.viewPager.setCurrentItem(0, false);
        await(() -> "Cyberpunk".equals(activity.styleTagTv.getText().toString()));

        Toolbar toolbar = activity.findViewById(R.id.toolBar);
        // Download saves the current page, picture 0, and exactly one file is written.
        toolbar.getMenu().performIdentifierAction(R.id.download, 0);
        assertNull("no storage permission asked on SDK 35", shadowOf(activity).getLastRequestedPermission());
        await(() -> "Saved to the gallery".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertGallery(pictures.get(urls.get(0)));

        // Share writes the current picture to a gallery uri and sends that single uri with
        // ACTION_SEND.
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertArrayEquals(pictures.get(urls.get(0)), gallery.get(uri).toByteArray());
    }

    /** Idles the main looper, moving its clock on (the app's coroutines delay on it), until the condition holds. */
    private static void await(BooleanSupplier condition) {
        AppTestSupport.await(() -> {
            // Advancing the clock 100 ms on each check is what lets delayed work on the main
            // looper run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until the row at that position is bound before returning its view.
     */
    private static View item(RecyclerView grid, int position) {
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A BitmapDrawable in iv_photo means the image has loaded; before that the view may hold no
     * drawable or a different one.
     */
    private static boolean loaded(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder != null && ((ImageView) holder.itemView.findViewById(R.id.iv_photo)).getDrawable() instanceof BitmapDrawable;
    }

    /**
     * Compares the non-empty gallery streams, in uri order, with the expected byte arrays.
     */
    private void assertGallery(byte[]... expected) {
        List<byte[]> files = galleryFiles();
        assertEquals(expected.length, files.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], files.get(i));
        }
    }

    /**
     * Empty streams are skipped, so only uris that were written count as files.
     */
    private List<byte[]> galleryFiles() {
        List<byte[]> files = new ArrayList<>();
        for (ByteArrayOutputStream out : gallery.values()) {
            if (out.size() > 0) {
                files.add(out.toByteArray());
            }
        }
        return files;
    }

    /** Puts a picture on the avatar-service stand-in (media/upload, then the multipart post); returns its url. */
    private static String upload(File file) throws Exception {
        OkHttpClient http = new OkHttpClient();
        // First asks media/upload for a slot. Its data holds the form fields, the file field name,
        // the upload url and the final url.
        Request slotRequest = new Request.Builder().url(AppTestSupport.SERVER.baseUrl() + "media/upload")
                .post(RequestBody.create("{\"uuid\":\"results-test\"}", MediaType.get("application/json"))).build();
        JsonObject slot;
        try (Response response = http.newCall(slotRequest).execute()) {
            slot = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Copies every subParams entry as a form field; the file part is added after them.
        for (Map.Entry<String, JsonElement> field : slot.getAsJsonObject("subParams").entrySet()) {
            form.addFormDataPart(field.getKey(), field.getValue().getAsString());
        }
        form.addFormDataPart(slot.get("fileParamsName").getAsString(), file.getName(), RequestBody.create(file, MediaType.get("image/png")));
        Request post = new Request.Builder().url(slot.get("uploadDomain").getAsString()).post(form.build()).build();
        try (Response response = http.newCall(post).execute()) {
            // The upload post must answer 204, otherwise setUp fails here.
            assertEquals(204, response.code());
        }
        // finalUrl is the url stored in the database and loaded by the screens.
        return slot.get("finalUrl").getAsString();
    }
}
