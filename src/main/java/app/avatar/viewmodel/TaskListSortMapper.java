/*
 * Turns rows of AvatarAITaskPics into TaskItems numbered from 1 in input order, then publishes
 * them reversed in a new LiveData. A null input returns a LiveData that never receives a value, so
 * nothing downstream updates.
 */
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
    public final Object apply(Object obj) {
        List list = (List) obj;
        MutableLiveData result = new MutableLiveData();
        if (list != null) {
            ArrayList taskItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int index = 0;
            for (Object taskPics : list) {
                // Numbers start at 1. For example, rows A, B and C become items 1, 2 and 3 and are
                // published as C, B, A.
                int taskNum = index + 1;
                // index turns negative only after int overflow, and that case throws.
                if (index >= 0) {
                    taskItems.add(TaskItem.fromTaskPics((AvatarAITaskPics) taskPics, taskNum));
                    index = taskNum;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            Intrinsics.checkNotNullParameter(taskItems, "<this>");
            // reversed copy of the indexed list
            List reversed;
            // Lists of zero or one item are only copied, since reversing them changes nothing;
            // longer lists are copied and then reversed, so taskItems itself is never changed.
            if (taskItems.size() <= 1) {
                reversed = CollectionsKt.toList(taskItems);
            } else {
                reversed = CollectionsKt.toMutableList(taskItems);
                Intrinsics.checkNotNullParameter(reversed, "<this>");
                Collections.reverse(reversed);
            }
            result.setValue(reversed);
        }
        return result;
    }
}
