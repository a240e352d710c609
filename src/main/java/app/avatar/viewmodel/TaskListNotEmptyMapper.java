/*
 * Maps a task list to a new LiveData holding true only for a non-null, non-empty list; a null list
 * gives false.
 */
package app.avatar.viewmodel;

import java.util.List;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class TaskListNotEmptyMapper implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        MutableLiveData result = new MutableLiveData();
        result.setValue(Boolean.valueOf(list != null ? true ^ list.isEmpty() : false));
        return result;
    }
}
