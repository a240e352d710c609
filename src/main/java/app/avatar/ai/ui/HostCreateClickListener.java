/*
 * Handles the host screen's create button. Each click logs a "create" result-page event and then
 * launches CreateNewTaskCoroutine in the host view model's scope. The coroutine object itself is
 * passed as the launch block.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.CreateNewTaskCoroutine;
import app.avatar.viewmodel.HostViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 处理创建按钮点击事件
 */
public final class HostCreateClickListener implements View.OnClickListener {

    public final AvatarAIHostActivity hostActivity;

    @Override
    public final void onClick(View it) {
        AnalyticsTracker.INSTANCE.logResultPage("create", null);
        HostViewModel viewModel = this.hostActivity.viewModel;
        if (viewModel == null) {
            // The view model must be assigned before a click. Otherwise this throws, after the
            // analytics event has already been logged.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Because this uses viewModelScope, task creation follows the view model's lifetime rather
        // than that of the clicked view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateNewTaskCoroutine(viewModel, null));
    }

    public HostCreateClickListener( AvatarAIHostActivity activity) {
        this.hostActivity = activity;
    }
}
