/*
 * Recomputes a Boolean in the $this_apply mediator each time the observed loading flag changes,
 * combining the flag with the current values of the view model's statusLive and taskLive. Those
 * two are only read here, not observed, so this observer takes them into account only when the
 * flag emits.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.TaskResult;
import app.avatar.ai.task.ViewState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * True when the observed flag is not set and the view state is Empty
 * or the task status is Failed
 */
public final class ButtonStateObserver implements Observer {
    public final MediatorLiveData $this_apply;
    public final AvatarAITaskViewModel this$0;

    public ButtonStateObserver(MediatorLiveData $this_apply, AvatarAITaskViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        AvatarAITaskViewModel avatarAITaskViewModel = this.this$0;
        Boolean isLoading = (Boolean) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(avatarAITaskViewModel, "this$0");
        // A null flag counts as not loading. A missing taskLive value or a null task gives a null
        // status, which is never Failed. With the flag false, status not Empty and task status
        // Failed, the result is true. With the flag true, the result is false whatever the rest
        // holds.
        liveData.setValue(!Intrinsics.areEqual(isLoading, Boolean.TRUE) &&
                (Intrinsics.areEqual(avatarAITaskViewModel.statusLive.getValue(), ViewState.Empty.INSTANCE) ||
                        ((avatarAITaskViewModel.taskLive.getValue() == null ? null : avatarAITaskViewModel.taskLive.getValue().task) != null ? avatarAITaskViewModel.taskLive.getValue().task.status : null) == TaskResult.Failed));
    }
}
