package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.avatar.ai.task.TaskItem;
import app.avatar.model.AvatarAITaskPics;

public final class TaskListSortMapper implements b.c.a.c.a {
    @Override // b.c.a.c.a
    public final Object a(Object obj0) {
        List list = (List) obj0;
        b.r.x vVar = new b.r.x();
        if (list != null) {
            ArrayList arrayList = new ArrayList(c.f.a.c.a.s(list, 10));
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i >= 0) {
                    arrayList.add(TaskItem.fromTaskPics((AvatarAITaskPics) obj, i2));
                    i = i2;
                } else {
                    e.l.e_2.m();
                    throw null;
                }
            }
            e.p.b.h_2.f(arrayList, "<this>");
            // reversed copy of the indexed list
            List reversed;
            if (arrayList.size() <= 1) {
                reversed = e.l.e_2.o(arrayList);
            } else {
                reversed = e.l.e_2.s(arrayList);
                e.p.b.h_2.f(reversed, "<this>");
                Collections.reverse(reversed);
            }
            vVar.l(reversed);
        }
        return vVar;
    }
}
