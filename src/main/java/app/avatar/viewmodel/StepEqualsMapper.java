/*
 * Maps a ViewState to a new LiveData that holds true only when the state equals
 * ViewState.Empty.INSTANCE. Any other state, or null, gives false. This fits its use as a
 * switchMap function.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.ViewState;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class StepEqualsMapper implements Function<ViewState, LiveData<Boolean>> {
    public static final StepEqualsMapper INSTANCE = new StepEqualsMapper();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Boolean> apply(ViewState obj) {
        ViewState it = obj;
        return new MutableLiveData(Boolean.valueOf(Intrinsics.areEqual(it, ViewState.Empty.INSTANCE)));
    }
}
