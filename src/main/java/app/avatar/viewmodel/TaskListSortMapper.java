package app.avatar.viewmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.avatar.ai.task.TaskItem;
import app.avatar.model.AvatarAITaskPics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListSortMapper implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj0) {
        List list = (List) obj0;
        MutableLiveData vVar = new MutableLiveData();
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i >= 0) {
                    arrayList.add(TaskItem.fromTaskPics((AvatarAITaskPics) obj, i2));
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            // reversed copy of the indexed list
            List reversed;
            if (arrayList.size() <= 1) {
                reversed = CollectionsKt.toList(arrayList);
            } else {
                reversed = CollectionsKt.toMutableList(arrayList);
                Intrinsics.checkNotNullParameter(reversed, "<this>");
                Collections.reverse(reversed);
            }
            vVar.setValue(reversed);
        }
        return vVar;
    }
}
