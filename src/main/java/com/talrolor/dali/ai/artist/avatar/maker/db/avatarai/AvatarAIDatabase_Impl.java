/*
 * Implements a Room database over two SQLite tables: task rows in avatar_ai_task and picture rows
 * in avatar_ai_pics, where each picture points at a task through task_id. createOpenHelper builds
 * a RoomOpenHelper whose delegate creates, drops, opens and validates those tables, then hands it
 * to the configured SQLite helper factory. createInvalidationTracker names both tables so that
 * observers of either are notified. getAvatarAIDao lazily builds the single TaskDaoImpl that works
 * through this database, and clearAllTables empties both tables in one transaction.
 */
package com.talrolor.dali.ai.artist.avatar.maker.db.avatarai;

import android.content.Context;

import app.avatar.api.TaskDao;
import app.avatar.api.TaskDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AvatarAIDatabase_Impl extends AvatarAIDatabase {
    /**
     * Holds the lazily created DAO. It is volatile so the unlocked read in getAvatarAIDao sees a
     * fully published instance written by another thread.
     */
    public volatile TaskDao avatarAIDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1. The first hash passed below equals the value
        // that createAllTables writes into room_master_table, which Room compares on open to tell
        // whether the stored schema still matches.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_ai_task` (`task_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `remain_time_min` INTEGER NOT NULL, `consumed` INTEGER NOT NULL, PRIMARY KEY(`task_id`))");
                // Each picture row references a task by task_id with NO ACTION on update and
                // delete. Once onOpen turns foreign keys on, SQLite rejects deleting or rekeying a
                // task that pictures still point at.
                db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_ai_pics` (`url` TEXT NOT NULL, `task_id` TEXT NOT NULL, `style` TEXT NOT NULL, PRIMARY KEY(`url`), FOREIGN KEY(`task_id`) REFERENCES `avatar_ai_task`(`task_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbd4403987ff51ab3bc445c5361c45f1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `avatar_ai_task`");
                db.execSQL("DROP TABLE IF EXISTS `avatar_ai_pics`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Checks that the stored tables match the expected schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are the name, SQL type, not-null flag, position in the primary
                // key (1 for the key column, 0 for the rest), default value and how the column was
                // created.
                HashMap taskColumns = new HashMap(5);
                taskColumns.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 1, null, 1));
                taskColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                taskColumns.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                taskColumns.put("remain_time_min", new TableInfo.Column("remain_time_min", "INTEGER", true, 0, null, 1));
                taskColumns.put("consumed", new TableInfo.Column("consumed", "INTEGER", true, 0, null, 1));
                // The expected task table has no foreign keys and no indices. equals fails on any
                // difference in columns, keys or indices, so an extra column added outside Room
                // makes validation fail.
                TableInfo expectedTask = new TableInfo("avatar_ai_task", taskColumns, new HashSet(0), new HashSet(0));
                TableInfo foundTask = TableInfo.read(db, "avatar_ai_task");
                // The task table is checked first, and a mismatch returns at once, so
                // avatar_ai_pics is not read in that case.
                if (!expectedTask.equals(foundTask)) {
                    return new RoomOpenHelper.ValidationResult(false, "avatar_ai_task(com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.entity.AvatarAITask).\n Expected:\n" + expectedTask + "\n Found:\n" + foundTask);
                }
                HashMap picsColumns = new HashMap(3);
                picsColumns.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                picsColumns.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, 1));
                picsColumns.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                HashSet picsForeignKeys = new HashSet(1);
                // Expects avatar_ai_pics.task_id to reference avatar_ai_task.task_id with NO
                // ACTION for delete and update, matching the DDL in createAllTables.
                picsForeignKeys.add(new TableInfo.ForeignKey("avatar_ai_task", "NO ACTION", "NO ACTION", Arrays.asList("task_id"), Arrays.asList("task_id")));
                TableInfo expectedPics = new TableInfo("avatar_ai_pics", picsColumns, picsForeignKeys, new HashSet(0));
                TableInfo foundPics = TableInfo.read(db, "avatar_ai_pics");
                if (expectedPics.equals(foundPics)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "avatar_ai_pics(com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.entity.AvatarAIPics).\n Expected:\n" + expectedPics + "\n Found:\n" + foundPics);
            }
        }, "bbd4403987ff51ab3bc445c5361c45f1", "c804d71388d0cf5bbcd712c075dbb16d");
        // A null context stops with IllegalArgumentException. Otherwise the factory from the
        // configuration builds the helper for the configured name, using the callback above.
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // TaskDao is declared as needing no type converters.
        typeConverters.put(TaskDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped. Both entity tables are tracked, so observers of
        // either one are invalidated when it changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "avatar_ai_task", "avatar_ai_pics");
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, and getRequiredAutoMigrationSpecs returns an empty
        // set to match.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public void clearAllTables() {
        // The base class throws when this is called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Tasks are deleted before pictures. Deferring foreign-key checks to commit keeps the
            // task deletes from failing while pictures still reference them; by commit both tables
            // are empty, so no reference is left to check.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `avatar_ai_task`");
            db.execSQL("DELETE FROM `avatar_ai_pics`");
            setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an exception in
            // either DELETE rolls back both.
            endTransaction();
        }
    }

    @Override // com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase
    public TaskDao getAvatarAIDao() {
        TaskDao taskDao;
        // Uses double-checked locking. The fast path skips the lock once the DAO exists, and the
        // second check inside the lock keeps two racing threads from each building a TaskDaoImpl.
        if (this.avatarAIDao != null) {
            return this.avatarAIDao;
        }
        synchronized (this) {
            if (this.avatarAIDao == null) {
                this.avatarAIDao = new TaskDaoImpl(this);
            }
            taskDao = this.avatarAIDao;
        }
        return taskDao;
    }
}
