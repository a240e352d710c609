/*
 * Derives a failed flag for a MediatorLiveData from AvatarAITaskPics updates, also reading the
 * task view model's loadingLive. Each new pics value overwrites the mediator's previous value with
 * the recomputed boolean.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.TaskResult;
import app.avatar.model.AvatarAITaskPics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * True when not loading and the task status is Failed
 */
public final class FailedStateObserver implements Observer {
    public final MediatorLiveData $this_apply;
    public final AvatarAITaskViewModel this$0;

    public FailedStateObserver(MediatorLiveData $this_apply, AvatarAITaskViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        AvatarAITaskViewModel avatarAITaskViewModel = this.this$0;
        AvatarAITaskPics avatarAITaskPics = (AvatarAITaskPics) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(avatarAITaskViewModel, "this$0");
        // A null pics value or a null task yields a null status, which is not Failed, so the
        // result is false. While loadingLive is TRUE the result is false whatever the status. For
        // example, loadingLive null with status Failed gives true.
        liveData.setValue(!Intrinsics.areEqual(avatarAITaskViewModel.loadingLive.getValue(), Boolean.TRUE) && ((avatarAITaskPics == null ? null : avatarAITaskPics.task) != null ? avatarAITaskPics.task.status : null) == TaskResult.Failed);
    }
}
