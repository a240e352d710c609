package app.avatar.viewmodel;

import java.util.List;

public final class TaskListNotEmptyMapper implements b.c.a.c.a {
    @Override // b.c.a.c.a
    public final Object a(Object obj) {
        List list = (List) obj;
        b.r.x vVar = new b.r.x();
        vVar.l(Boolean.valueOf(list != null ? true ^ list.isEmpty() : false));
        return vVar;
    }
}
