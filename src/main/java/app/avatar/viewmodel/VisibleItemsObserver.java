/*
 * Maps each new task item list to a Boolean in the $this_apply mediator, recomputed from scratch
 * on every change.
 */
package app.avatar.viewmodel;

import app.avatar.ai.task.TaskItem;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * True when the list holds any item that is not consumed
 */
public final class VisibleItemsObserver implements Observer {
    public final MediatorLiveData $this_apply;

    public VisibleItemsObserver(MediatorLiveData $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void onChanged(Object o) {
        MutableLiveData liveData = (MutableLiveData) this.$this_apply;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        // A null list throws here, so the source must not emit null.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        ArrayList unconsumedItems = new ArrayList();
        for (Object item : list) {
            if (!((TaskItem) item).consumed) {
                unconsumedItems.add(item);
            }
        }
        // An empty list, or one where every item is consumed, gives false. A single unconsumed
        // item among many gives true.
        liveData.setValue(!unconsumedItems.isEmpty());
    }
}
