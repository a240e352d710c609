/*
 * Recomputes a boolean MediatorLiveData each time a new ViewState arrives, combining that state
 * with the view model's mutableProcessing flag. The mediator is cast to MutableLiveData so that
 * setValue can be called, and LiveData requires that call to happen on the main thread.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * True while the view state is Loading or a task is being processed
 */
public final class EnabledStateObserver implements Observer {
    public final MediatorLiveData $this_apply;
    public final AvatarAIViewModel this$0;

    public EnabledStateObserver(MediatorLiveData $this_apply, AvatarAIViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        AvatarAIViewModel avatarAIViewModel = this.this$0;
        ViewState viewState = (ViewState) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(avatarAIViewModel, "this$0");
        // mutableProcessing is read as it stands when the ViewState changes, and areEqual treats a
        // null value as not TRUE. For example, a Content-like non-Loading state with processing
        // null gives false.
        liveData.setValue(Intrinsics.areEqual(viewState, ViewState.Loading.INSTANCE) || Intrinsics.areEqual(avatarAIViewModel.mutableProcessing.getValue(), Boolean.TRUE));
    }
}
