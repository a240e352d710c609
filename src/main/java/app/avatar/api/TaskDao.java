/*
 * Declares how tasks and their pictures are stored. The methods that take a Continuation are
 * Kotlin suspend functions that insert, update or delete rows. selectTasks and getTask return
 * LiveData, which gives observers each task paired with its list of pictures. The status argument
 * of updateStatus is an integer code, not a TaskResult.
 */
package app.avatar.api;

import androidx.lifecycle.LiveData;

import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITask;
import app.avatar.model.AvatarAITaskPics;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class TaskDao {
    
    public TaskDao() {
        super();
    }
    
    public abstract Object insertTasks(AvatarAITask[] tasks, Continuation<? super Unit> continuation);
    
    public abstract Object insertPictures(AvatarAIPics[] pictures, Continuation<? super Unit> continuation);
    
    public abstract LiveData<List<AvatarAITaskPics>> selectTasks();
    
    public abstract Object updateConsumed(String taskId, boolean consumed, Continuation<? super Unit> continuation);
    
    public abstract Object updateStatus(String taskId, int status, int remainTimeMin, Continuation<? super Unit> continuation);
    
    public abstract Object deleteTask(String taskId, Continuation<? super Unit> continuation);
    
    public abstract LiveData<AvatarAITaskPics> getTask(String taskId);
}
