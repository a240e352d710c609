package app.avatar.viewmodel;

import app.avatar.ai.task.TaskItem;

import java.util.ArrayList;
import java.util.List;

/**
 * True when the list holds any item that is not consumed
 */
public final class VisibleItemsObserver implements b.r.y {
    public final b.r.v $this_apply;

    public VisibleItemsObserver(b.r.v $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        List list = (List) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        e.p.b.h_2.e(list, "list");
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            if (!((TaskItem) item).consumed) {
                arrayList.add(item);
            }
        }
        liveData.l(!arrayList.isEmpty());
    }
}
