/*
 * When a new set of task pictures is observed, it replaces the pager adapter's list, gives the
 * thumbnail strip each picture's URL in the same order, and then sets the strip's starting
 * thumbnail.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.upload.grid.PictureAdapter;
import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITaskPics;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsObserver implements Observer {
    public final AvatarAIResultPicDetailActivity activity;

    public ThumbnailsObserver(AvatarAIResultPicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIResultPicDetailActivity activity = this.activity;
        AvatarAITaskPics taskPics = (AvatarAITaskPics) obj;
        PictureAdapter adapter = activity.viewPagerAdapter;
        List<AvatarAIPics> pics = taskPics.pics;
        // Clearing before adding replaces the list rather than appending to it, so repeated
        // updates never duplicate pages.
        adapter.pictures.clear();
        adapter.pictures.addAll(pics);
        // Notify the adapter's observers that the data set changed
        adapter.notifyDataSetChanged();
        Iterable<AvatarAIPics> picItems = taskPics.pics;
        // The list is sized to the picture count. The URLs keep the pager's order, so thumbnail i
        // matches page i; for example, three pictures give three URLs.
        ArrayList<String> urls = new ArrayList<>(taskPics.pics.size());
        for (AvatarAIPics pic : picItems) {
            urls.add(pic.url);
        }
        ThumbnailsIndicator indicator = activity.thumbnailsIndicator;
        indicator.setThumbnails(urls);
        // Sets the strip's starting thumbnail from activity.position inside the activity's
        // lifecycle scope, which is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> { activity.thumbnailsIndicator.setInitPosition(activity.position); return Unit.INSTANCE; });
    }
}
