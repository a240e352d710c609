/*
 * Observer that passes each incoming value straight into the mediator, null included. Because of
 * the Boolean cast, it must be attached only to a source that emits Booleans.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSetterObserver implements Observer {
    public final MediatorLiveData $this_apply;

    public ValueSetterObserver(MediatorLiveData mediator) {
        this.$this_apply = mediator;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MediatorLiveData $this_apply = this.$this_apply;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        $this_apply.setValue(it);
    }
}
