/*
 * Room database that exposes a TaskDao and holds a shared static instance slot.
 */
package com.talrolor.dali.ai.artist.avatar.maker.db.avatarai;

import app.avatar.api.TaskDao;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 本地数据库（保存 task）。
 */
public abstract class AvatarAIDatabase extends RoomDatabase {

    /**
     * Volatile, so an assignment from one thread is visible to other threads reading this field.
     */
    public static volatile AvatarAIDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    /**
     * Room generates this accessor's implementation.
     */
    public abstract TaskDao getAvatarAIDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
