package app.avatar.viewmodel;

import java.util.List;

public final class TaskListEmptyMapper implements b.c.a.c.a {
    @Override // b.c.a.c.a
    public final Object a(Object obj) {
        List list = (List) obj;
        b.r.x vVar = new b.r.x();
        vVar.l(Boolean.valueOf(list != null ? list.isEmpty() : true));
        return vVar;
    }
}
