/*
 * Retries creation as a no-argument callback. It reads the task id from the creating activity's
 * view model and, only when that id is non-null and non-empty, launches a coroutine in the
 * repository's scope that resubmits the current task. It returns Unit whether or not anything was
 * launched.
 */
package app.avatar.ai.ui;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;

import app.avatar.viewmodel.AvatarAITaskViewModel;
import app.avatar.repo.AvatarAIRepository;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreatingRetryAction extends Lambda implements Function0 {

    public final AvatarAICreatingActivity activity;

    @Override
    public Object invoke() {

        AvatarAITaskViewModel viewModel = this.activity.viewModel;
        // If the activity has not assigned its view model yet, this throws Kotlin's
        // uninitialized-property exception.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // 任务 id 非空时重新提交任务
        String taskId = viewModel.taskIdLive.getValue();
        if (!(taskId == null || taskId.length() == 0)) {
            AvatarAIRepository repo = viewModel.repository;
            // The id only decides whether the retry runs. submitCurrentAvatarAITask takes no
            // arguments, so the repository works out which task to submit on its own.
            BuildersKt.launch(repo.repoScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> { repo.submitCurrentAvatarAITask(); return Unit.INSTANCE; });
        }
        return Unit.INSTANCE;
    }

    public CreatingRetryAction( AvatarAICreatingActivity activity) {
        // An arity of 0 matches the Function0 interface this lambda implements.
        super(0);
        this.activity = activity;
    }
}
