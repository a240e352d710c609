/*
 * Robolectric tests for the upload-more-photos screen. pick() answers the activity's own
 * ACTION_GET_CONTENT request with a ClipData of file uris, so pictures enter through the same path
 * as a real pick. The tests then tap upload and check the face-check outcome, the result code,
 * tile state, toasts and the repository's photos. The grid keeps one extra add tile after the
 * photos, so adapter counts and positions are the photo count plus one. setUp resets app state and
 * sets the repository idle before the activity is built.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.upload.grid.UploadPhotosAdapter;

/** Pick photos through the activity's own picker path, then the face check on upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadMorePhotosTest {
    private static final File IMAGES = new File(System.getProperty("test.images", "/tmp/skimage/usr/lib/python3/dist-packages/skimage/data"));

    /**
     * Gives each test its own fresh files, removed when the test ends.
     */
    @Rule
    public final TemporaryFolder gallery = new TemporaryFolder();

    private AvatarAIUploadMorePhotosActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        MainApplication.getRepoContainer().getAvatarRepository().setStateIdle(); // as the wizard's Prepare step leaves it
        activity = Robolectric.buildActivity(AvatarAIUploadMorePhotosActivity.class).setup().get();
    }

    @Test
    public void setWithOneFaceEachReachesTheRepositoryWithResultOk() throws IOException {
        // Six copies of one picture give seven adapter items: six photos plus the add tile. The
        // label reads 6 of 20.
        pick("astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png");
        assertEquals(7, activity.photoAdapter.getItemCount());
        assertEquals(activity.getString(R.string.avatar_ai_upload_more_photos_selected_count, 6, 20), activity.tvSelectedCount.getText().toString());
        // Paths are captured before upload, because the test compares them with the repository's
        // photos once the activity has finished.
        List<String> paths = paths();

        activity.findViewById(R.id.tv_upload).performClick();
        // A successful face check finishes the activity with RESULT_OK. The repository's photos
        // update asynchronously, hence the second await.
        AppTestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AppTestSupport.await(() -> paths.equals(MainApplication.getRepoContainer().getAvatarRepository().taskState.photos.getValue()));
    }

    @Test
    public void pictureWithoutAFaceIsMarkedAndShowsTheErrorView() throws IOException {
        // Only the sixth picture, at index 5, differs from the rest, and the test expects it alone
        // to be flagged.
        pick("astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "chelsea.png");
        activity.findViewById(R.id.tv_upload).performClick();
        AppTestSupport.await(() -> activity._vError.getVisibility() == View.VISIBLE);

        for (int i = 0; i < 6; i++) {
            // The flag is checked both in the view model and as a border on the tile, so tiles 0
            // to 4 must show no border.
            assertEquals("tile " + i, i == 5, activity.viewModel.photos.getValue().get(i).error);
            assertEquals("tile " + i, i == 5, ((UploadPhotosAdapter.ContentViewHolder) tile(i)).photo.drawBorder);
        }
        assertEquals(View.VISIBLE, activity.tvFaceDetectNotify.getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // On a failed check the activity stays open with RESULT_CANCELED, and the repository's
        // photos remain an empty list.
        assertEquals(Collections.emptyList(), MainApplication.getRepoContainer().getAvatarRepository().taskState.photos.getValue());
    }

    @Test
    public void tooFewPicturesShowTheToastAndDeleteRemovesTheFile() throws IOException {
        pick("astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png", "astronaut.png");
        // The config is switched after the pick, and getMinPhotoCount reads it at call time. With
        // remove_selfie it returns 10, so six photos get that branch's toast.
        AppTestSupport.remoteConfig("collect_photo_type_ab_test", "remove_selfie");
        assertEquals(10, activity.getMinPhotoCount());
        activity.findViewById(R.id.tv_upload).performClick();
        assertEquals(activity.getString(R.string.avatar_ai_upload_more_photos_type_remove_selfie_too_less_toast), ShadowToast.getTextOfLatestToast());

        AppTestSupport.remoteConfig("collect_photo_type_ab_test", "original");
        String first = paths().get(0);
        ((UploadPhotosAdapter.ContentViewHolder) tile(0)).deleteButton.performClick();
        AppTestSupport.await(() -> activity.viewModel.photos.getValue().size() == 5);
        assertFalse(new File(first).exists());
        assertEquals(activity.getString(R.string.avatar_ai_upload_more_photos_selected_count, 5, 20), activity.tvSelectedCount.getText().toString());

        ShadowToast.reset();
        activity.findViewById(R.id.tv_upload).performClick();
        assertEquals(activity.getString(R.string.avatar_ai_upload_more_photos_too_less_toast), ShadowToast.getTextOfLatestToast());
        AppTestSupport.await(() -> true);
        // With too few photos, detectResult staying null shows that face detection never started.
        assertNull(activity.viewModel.detectResult.getValue());
        assertFalse(activity.isFinishing());
    }

    /** Taps the plus tile and answers the system picker with copies of the given pictures (file:// uris). */
    private void pick(String... names) throws IOException {
        // The add tile sits at the last position, so its index equals the current photo count.
        // After the pick, that count must have grown by names.length.
        int before = activity.photoAdapter.getItemCount() - 1;
        tile(before).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The first uri creates the ClipData with no label, and each further uri is added as an
        // item, so the result carries one item per name.
        ClipData clip = null;
        for (String name : names) {
            File copy = gallery.newFile();
            // REPLACE_EXISTING is required because newFile has already created the empty target
            // file.
            Files.copy(new File(IMAGES, name).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (clip == null) {
                clip = ClipData.newRawUri(null, Uri.fromFile(copy));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(copy)));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Waits until every picked picture has been added and the loading view is hidden, so
        // callers see the final grid.
        AppTestSupport.await(() -> activity.viewModel.photos.getValue() != null && activity.viewModel.photos.getValue().size() == before + names.length
                && activity._vLoading.getVisibility() == View.GONE);
    }

    private RecyclerView.ViewHolder tile(int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // Measures and lays out the grid at a fixed 1080 by 1920. findViewHolderForAdapterPosition
        // returns null for any position without a laid-out holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position);
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        // Collects each photo's uri in grid order. These are the paths the repository is expected
        // to receive.
        for (AvatarAIPhotoSelectViewModel.PhotoWrapper photo : activity.viewModel.photos.getValue()) {
            paths.add(photo.uri);
        }
        return paths;
    }

}
