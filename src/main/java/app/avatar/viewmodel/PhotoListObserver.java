package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps every photo path of the changed photo list
 */
public final class PhotoListObserver implements b.r.y {
    public final b.r.v $this_apply;

    public PhotoListObserver(b.r.v $this_apply) {
        this.$this_apply = $this_apply;
    }

    @Override
    public final void a(Object o) {
        b.r.x liveData = (b.r.x) this.$this_apply;
        List list = (List) o;
        e.p.b.h_2.f(liveData, "$this_apply");
        e.p.b.h_2.e(list, "photoList");
        ArrayList arrayList = new ArrayList(c.f.a.c.a.s(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new PhotoItems.PhotoWrapper((String) it.next(), false, 2));
        }
        liveData.l(e.l.e_2.t(arrayList));
    }
}
