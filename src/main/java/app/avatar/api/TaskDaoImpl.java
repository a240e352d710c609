/*
 * Implements the task DAO on a Room database. Inserts, updates and deletes are suspend calls run
 * through CoroutinesRoom.execute, each in its own transaction. The two reads return LiveData that
 * re-runs its query whenever avatar_ai_task or avatar_ai_pics changes. Each read walks the task
 * cursor twice: the first pass collects task ids as map keys, __fetchRelationshipAvatarAIPics
 * fills that map's lists with pictures, and the second pass builds each task and pairs it with its
 * list. Status crosses the database as an integer code, written from status.code and read back
 * through TaskStatusMapper.
 */
package app.avatar.api;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.studio.ai.artist.avatar.maker.db.avatarai.TaskStatusMapper;
import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITask;
import app.avatar.model.AvatarAITaskPics;
import app.avatar.ai.task.TaskResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TaskDaoImpl extends TaskDao {
    /**
     * Turns the stored integer status column back into a TaskResult while rows are read; one
     * instance serves both queries.
     */
    public final TaskStatusMapper __taskStatusMapper = new TaskStatusMapper();
    public final RoomDatabase database;
    /**
     * The insert adapters use INSERT OR ABORT, so a constraint violation throws out of insert
     * before the transaction is marked successful, and the whole batch is rolled back.
     */
    public final EntityInsertionAdapter<AvatarAITask> __insertAdapterOfAvatarAITask;
    public final EntityInsertionAdapter<AvatarAIPics> __insertAdapterOfAvatarAIPics;
    /**
     * Each shared statement holds one compiled UPDATE or DELETE; it is handed out by acquire and
     * must be given back with release so later calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    public final SharedSQLiteStatement __preparedStmtOfUpdateConsumed;
    public final SharedSQLiteStatement __preparedStmtOfDeleteTask;
    
    @Override
    public LiveData<List<AvatarAITaskPics>> selectTasks() {
        // There are no bind arguments, so the query is acquired with size 0. It is released only
        // in finalize below, because the LiveData re-runs this same query object on every
        // invalidation.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar_ai_task", 0);
        // Observing both tables means a change to a task row or to a picture row re-runs the
        // callable; true asks Room to run the callable inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"avatar_ai_pics", "avatar_ai_task"}, true, new Callable<List<AvatarAITaskPics>>() {
            @Override
            public List<AvatarAITaskPics> call() {
                // The transaction keeps the task rows and the picture query that follows
                // consistent with each other.
                database.beginTransaction();
                ArrayList<AvatarAITaskPics> result;
                try {
                    // true lets Room copy the results into memory, which matters because this
                    // cursor is walked twice below.
                    Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        // A missing column throws here instead of yielding a wrong index.
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int remainTimeMinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remain_time_min");
                        int consumedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consumed");
                        // Keyed by task id, each value collects that task's pictures. A repeated
                        // id gets only one list, which every row with that id then shares.
                        ArrayMap<String, ArrayList<AvatarAIPics>> picturesByTask = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(taskIdIndex);
                            if (picturesByTask.get(key) == null) {
                                picturesByTask.put(key, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so that the second loop starts again at
                        // row 0.
                        cursor.moveToPosition(-1);
                        // Must run between the two passes: it fills the lists in place, and the
                        // second pass hands those same list objects to AvatarAITaskPics.
                        __fetchRelationshipAvatarAIPics(picturesByTask);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            AvatarAITask task;
                            // A row whose columns are all NULL yields a null task but still adds
                            // an entry to the result, with an empty picture list.
                            if (cursor.isNull(taskIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(startTimeIndex)
                                    && cursor.isNull(remainTimeMinIndex) && cursor.isNull(consumedIndex)) {
                                task = null;
                            } else {
                                String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                                int statusCode = cursor.getInt(statusIndex);
                                // For example, a stored code of 2 becomes TaskComplete; any code
                                // other than 1, 2 or 3 becomes Unknown.
                                TaskResult status = __taskStatusMapper.toStatus(statusCode);
                                long startTime = cursor.getLong(startTimeIndex);
                                int remainTimeMin = cursor.getInt(remainTimeMinIndex);
                                // Booleans are stored as integers. Any non-zero value reads as
                                // true, which matches the 1 or 0 written by the insert adapter and
                                // by updateConsumed.
                                boolean consumed = cursor.getInt(consumedIndex) != 0;
                                task = new AvatarAITask(taskId, status, startTime, remainTimeMin, consumed);
                            }
                            // Looks up the list filled in by the relationship fetch. The
                            // empty-list fallback keeps AvatarAITaskPics from receiving a null
                            // picture list.
                            ArrayList<AvatarAIPics> pictures = picturesByTask.get(cursor.getString(taskIdIndex));
                            if (pictures == null) {
                                pictures = new ArrayList<>();
                            }
                            result.add(new AvatarAITaskPics(task, pictures));
                        }
                        // Reached only after every row has been mapped; an exception before this
                        // point ends the transaction without committing it.
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            // Releases the pooled query only when the callable is garbage-collected, because every
            // re-run of the LiveData reuses it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
    
    @Override
    public LiveData<AvatarAITaskPics> getTask(String taskId) {
        // Uses the same two-pass mapping as selectTasks, filtered to one task id. The id is bound
        // once here, so every re-run watches the same task.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar_ai_task WHERE task_id = ?", 1);
        query.bindString(1, taskId);
        return database.getInvalidationTracker().createLiveData(new String[]{"avatar_ai_pics", "avatar_ai_task"}, true, new Callable<AvatarAITaskPics>() {
            @Override
            public AvatarAITaskPics call() {
                database.beginTransaction();
                // Stays null when no row matches, so observers receive null for a task that is
                // missing or has been deleted.
                AvatarAITaskPics result = null;
                try {
                    Cursor cursor = DBUtil.query(database, query, true, null);
                    try {
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int remainTimeMinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remain_time_min");
                        int consumedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consumed");
                        ArrayMap<String, ArrayList<AvatarAIPics>> picturesByTask = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            String key = cursor.getString(taskIdIndex);
                            if (picturesByTask.get(key) == null) {
                                picturesByTask.put(key, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        __fetchRelationshipAvatarAIPics(picturesByTask);
                        // Only the first matching row is mapped; any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            AvatarAITask task = null;
                            // This is the inverse of the all-NULL test in selectTasks: a task is
                            // built when at least one column is non-NULL.
                            if (!cursor.isNull(taskIdIndex) || !cursor.isNull(statusIndex) || !cursor.isNull(startTimeIndex)
                                    || !cursor.isNull(remainTimeMinIndex) || !cursor.isNull(consumedIndex)) {
                                String id = null;
                                if (!cursor.isNull(taskIdIndex)) {
                                    id = cursor.getString(taskIdIndex);
                                }
                                int statusCode = cursor.getInt(statusIndex);
                                TaskResult status = __taskStatusMapper.toStatus(statusCode);
                                long startTime = cursor.getLong(startTimeIndex);
                                int remainTimeMin = cursor.getInt(remainTimeMinIndex);
                                boolean consumed = cursor.getInt(consumedIndex) != 0;
                                task = new AvatarAITask(id, status, startTime, remainTimeMin, consumed);
                            }
                            ArrayList<AvatarAIPics> pictures = picturesByTask.get(cursor.getString(taskIdIndex));
                            if (pictures == null) {
                                pictures = new ArrayList<>();
                            }
                            result = new AvatarAITaskPics(task, pictures);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    // Loads the pictures of the given tasks into the map, in batches of at most 999 bind parameters.
    public final void __fetchRelationshipAvatarAIPics(ArrayMap<String, ArrayList<AvatarAIPics>> map) {
        Set<String> keySet = map.keySet();
        // With no task ids there is nothing to query, and the caller's lists stay empty.
        if (keySet.isEmpty()) {
            return;
        }
        // Above 999 keys the map is split into chunks, and each chunk is fetched by a recursive
        // call. For example, 2500 tasks give chunks of 999, 999 and 502.
        if (map.size() > 999) {
            ArrayMap<String, ArrayList<AvatarAIPics>> innerMap = new ArrayMap<>(999);
            int limit = map.size();
            int mapIndex = 0;
            int innerIndex = 0;
            while (mapIndex < limit) {
                // The chunk holds the same list objects as the outer map, so pictures added
                // through the chunk land in the caller's lists.
                innerMap.put(map.keyAt(mapIndex), map.valueAt(mapIndex));
                mapIndex++;
                innerIndex++;
                if (innerIndex == 999) {
                    __fetchRelationshipAvatarAIPics(innerMap);
                    innerMap = new ArrayMap<>(999);
                    innerIndex = 0;
                }
            }
            // Flushes the last partial chunk; with 2500 keys this is the remaining 502.
            if (innerIndex > 0) {
                __fetchRelationshipAvatarAIPics(innerMap);
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `url`,`task_id`,`style` FROM `avatar_ai_pics` WHERE `task_id` IN (");
        int size = keySet.size();
        // Adds one placeholder per key, separated by commas: three keys give IN (?,?,?).
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        Iterator<String> iterator = keySet.iterator();
        // SQL parameters start at 1 and are bound in keySet order. A null key binds NULL, which an
        // IN test does not match, so that task gets no pictures.
        int argIndex = 1;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        // Runs inside the transaction the caller has already opened, so no transaction is started
        // here.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, "task_id");
            // Without a task_id column no picture can be matched to a task, so the lists are left
            // as they are; the finally block still closes the cursor.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose task_id is not among the requested keys are skipped.
                ArrayList<AvatarAIPics> pictures = map.get(cursor.getString(keyIndex));
                if (pictures != null) {
                    // Columns are read by position, in the url, task_id, style order of the SELECT
                    // above.
                    String url = cursor.isNull(0) ? null : cursor.getString(0);
                    String taskId = cursor.isNull(1) ? null : cursor.getString(1);
                    String style = cursor.isNull(2) ? null : cursor.getString(2);
                    pictures.add(new AvatarAIPics(url, taskId, style));
                }
            }
        } finally {
            cursor.close();
        }
    }
    
    @Override
    public Object insertTasks(final AvatarAITask[] tasks, Continuation<? super Unit> continuation) {
        // true makes Room run the callable inside a transaction. The returned Object follows the
        // Kotlin suspend convention: it is either the result or the suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All tasks go in within one transaction: if any row fails, none of them are
                    // kept.
                    __insertAdapterOfAvatarAITask.insert(tasks);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public Object insertPictures(final AvatarAIPics[] pictures, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Picture rows are stored apart from task rows; selectTasks and getTask join
                    // them back by task_id.
                    __insertAdapterOfAvatarAIPics.insert(pictures);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public Object updateStatus(final String taskId, final int status, final int remainTimeMin, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction opens and released in finally
                // after endTransaction, so it goes back for reuse even when the update throws.
                SupportSQLiteStatement statement = __preparedStmtOfUpdateStatus.acquire();
                // Parameters follow the order of the UPDATE text: status code, then remaining
                // minutes, then the task id in the WHERE clause.
                statement.bindLong(1, status);
                statement.bindLong(2, remainTimeMin);
                // A null id binds NULL, and task_id = NULL matches no row, so nothing is updated.
                if (taskId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, taskId);
                }
                database.beginTransaction();
                try {
                    // An id with no matching row is not an error; zero rows are changed.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfUpdateStatus.release(statement);
                }
            }
        }, continuation);
    }
    
    @Override
    public Object updateConsumed(final String taskId, final boolean consumed, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = __preparedStmtOfUpdateConsumed.acquire();
                // Stored as 1 or 0 and read back by the queries as true for any non-zero value.
                statement.bindLong(1, consumed ? 1 : 0);
                if (taskId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, taskId);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfUpdateConsumed.release(statement);
                }
            }
        }, continuation);
    }
    
    /**
     * Builds the insert adapters and the shared statements against the given database; each one
     * takes its SQL from its createQuery.
     */
    public TaskDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        __insertAdapterOfAvatarAITask = new EntityInsertionAdapter<AvatarAITask>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AvatarAITask value) {
                String taskId = value.taskId;
                if (taskId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, taskId);
                }
                // Status is written as its integer code, the form that TaskStatusMapper reads
                // back.
                statement.bindLong(2, value.status.code);
                statement.bindLong(3, value.startTime);
                statement.bindLong(4, value.remainTimeMin);
                statement.bindLong(5, value.consumed ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // The column order here must match bind indexes 1 to 5 in bind above.
                return "INSERT OR ABORT INTO `avatar_ai_task` (`task_id`,`status`,`start_time`,`remain_time_min`,`consumed`) VALUES (?,?,?,?,?)";
            }
        };
        __insertAdapterOfAvatarAIPics = new EntityInsertionAdapter<AvatarAIPics>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, AvatarAIPics value) {
                String url = value.url;
                if (url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, url);
                }
                String taskId = value.taskId;
                if (taskId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, taskId);
                }
                String style = value.style;
                if (style == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, style);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `avatar_ai_pics` (`url`,`task_id`,`style`) VALUES (?,?,?)";
            }
        };
        __preparedStmtOfUpdateStatus = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE avatar_ai_task SET status = ?, remain_time_min = ? WHERE task_id = ?";
            }
        };
        __preparedStmtOfUpdateConsumed = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE avatar_ai_task SET consumed = ? WHERE task_id = ?";
            }
        };
        __preparedStmtOfDeleteTask = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM avatar_ai_task WHERE task_id = ?";
            }
        };
    }
    
    @Override
    public Object deleteTask(final String taskId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = __preparedStmtOfDeleteTask.acquire();
                if (taskId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, taskId);
                }
                database.beginTransaction();
                try {
                    // The statement names only avatar_ai_task; picture rows are not part of it.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    __preparedStmtOfDeleteTask.release(statement);
                }
            }
        }, continuation);
    }
}
