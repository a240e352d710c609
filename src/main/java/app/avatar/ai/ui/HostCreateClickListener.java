package app.avatar.ai.ui;

import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.CreateNewTaskCoroutine;
import app.avatar.viewmodel.HostViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 处理创建按钮点击事件
 */
public final class HostCreateClickListener implements View.OnClickListener {

    public final AvatarAIHostActivity hostActivity;

    @Override
    public final void onClick(View it) {
        AnalyticsTracker.INSTANCE.logResultPage("create", null);
        HostViewModel vmHost = this.hostActivity.viewModel;
        if (vmHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        c.f.a.c.a.f0(b.j.b.i_2.H(vmHost), null, null, new CreateNewTaskCoroutine(vmHost, null), 3, null);
    }

    public HostCreateClickListener( AvatarAIHostActivity activity) {
        this.hostActivity = activity;
    }
}
