/*
 * Mirrors each observed ViewState into a boolean MediatorLiveData with no other inputs, writing on
 * every change.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the value to whether the view state is Loading
 */
public final class MediatorValueObserver implements Observer {
    public final MediatorLiveData $this_apply;

    public MediatorValueObserver(MediatorLiveData $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        ViewState viewState = (ViewState) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // areEqual uses equals and accepts null, so a null state or any state other than Loading,
        // such as Empty, writes false rather than throwing.
        liveData.setValue(Intrinsics.areEqual(viewState, ViewState.Loading.INSTANCE));
    }
}
