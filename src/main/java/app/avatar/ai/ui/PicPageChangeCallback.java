package app.avatar.ai.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPicDetailActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.PicsStyleCoroutine;
import app.avatar.viewmodel.ResultPicDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PicPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AvatarAIResultPicDetailActivity activity;

    public PicPageChangeCallback(AvatarAIResultPicDetailActivity avatarAIResultPicDetailActivity) {
        super();
        this.activity = avatarAIResultPicDetailActivity;
    }

    @Override
    public void c(int position) {
        ResultPicDetailViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            PicsStyleCoroutine styleCoroutine = new PicsStyleCoroutine(viewModel, position, null);
            c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, styleCoroutine, 3, null);
            AnalyticsTracker.INSTANCE.logPackDetail("next", null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
