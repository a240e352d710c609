/*
 * On every page selection in the detail pager, it launches PicsStyleCoroutine for that position in
 * the view model's scope. It then logs a pack-detail "next" event. The activity's viewModel must
 * be initialized before the pager reports a page.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.PicsStyleCoroutine;
import app.avatar.viewmodel.AvatarAIResultPicDetailViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PicPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AvatarAIResultPicDetailActivity activity;

    public PicPageChangeCallback(AvatarAIResultPicDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        AvatarAIResultPicDetailViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            // The position is passed as given; the coroutine body decides what it loads for that
            // index.
            PicsStyleCoroutine styleCoroutine = new PicsStyleCoroutine(viewModel, position, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, styleCoroutine);
            // The same "next" event is logged for every selection, whichever way the user swipes.
            AnalyticsTracker.INSTANCE.logPackDetail("next", null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
