/*
 * Recomputes a boolean MediatorLiveData from each ViewState update, gated by the task view model's
 * loadingLive flag.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * True when not loading and the view state is Empty
 */
public final class ViewModelStateObserver implements Observer {
    public final MediatorLiveData $this_apply;
    public final AvatarAITaskViewModel this$0;

    public ViewModelStateObserver(MediatorLiveData $this_apply, AvatarAITaskViewModel this$0) {
        this.$this_apply = $this_apply;
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        AvatarAITaskViewModel avatarAITaskViewModel = this.this$0;
        ViewState viewState = (ViewState) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(avatarAITaskViewModel, "this$0");
        // Only Empty yields true, and only when loadingLive is not TRUE; a null loadingLive counts
        // as not loading. For example, Empty with loadingLive FALSE gives true, while Empty with
        // loadingLive TRUE gives false.
        liveData.setValue(!Intrinsics.areEqual(avatarAITaskViewModel.loadingLive.getValue(), Boolean.TRUE) && Intrinsics.areEqual(viewState, ViewState.Empty.INSTANCE));
    }
}
