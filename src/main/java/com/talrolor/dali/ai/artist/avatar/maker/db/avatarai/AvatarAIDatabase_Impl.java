package com.talrolor.dali.ai.artist.avatar.maker.db.avatarai;

import android.content.Context;

import app.avatar.api.TaskDao;
import app.avatar.api.TaskDaoImpl;

import b.u.e_2;
import b.u.k;
import b.u.o;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AvatarAIDatabase_Impl extends AvatarAIDatabase {
    public volatile TaskDao avatarAIDao;

    @Override // b.u.l
    public b.w.a.c_2 e(e_2 configuration) {
        o openHelperCallback = new o(configuration, new o.a(1) {

            // Checks that the stored tables match the expected schema.
            @Override // b.u.o.a
            public o.b_2 a(b.w.a.b_2 db) {
                HashMap hashMap = new HashMap(5);
                hashMap.put("task_id", new b.u.w.c_2.a("task_id", "TEXT", true, 1, null, 1));
                hashMap.put("status", new b.u.w.c_2.a("status", "INTEGER", true, 0, null, 1));
                hashMap.put("start_time", new b.u.w.c_2.a("start_time", "INTEGER", true, 0, null, 1));
                hashMap.put("remain_time_min", new b.u.w.c_2.a("remain_time_min", "INTEGER", true, 0, null, 1));
                hashMap.put("consumed", new b.u.w.c_2.a("consumed", "INTEGER", true, 0, null, 1));
                b.u.w.c_2 expectedTask = new b.u.w.c_2("avatar_ai_task", hashMap, new HashSet(0), new HashSet(0));
                b.u.w.c_2 foundTask = b.u.w.c_2.a(db, "avatar_ai_task");
                if (!expectedTask.equals(foundTask)) {
                    return new o.b_2(false, "avatar_ai_task(com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.entity.AvatarAITask).\n Expected:\n" + expectedTask + "\n Found:\n" + foundTask);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("url", new b.u.w.c_2.a("url", "TEXT", true, 1, null, 1));
                hashMap2.put("task_id", new b.u.w.c_2.a("task_id", "TEXT", true, 0, null, 1));
                hashMap2.put("style", new b.u.w.c_2.a("style", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                hashSet.add(new b.u.w.c_2.b_2("avatar_ai_task", "NO ACTION", "NO ACTION", Arrays.asList("task_id"), Arrays.asList("task_id")));
                b.u.w.c_2 expectedPics = new b.u.w.c_2("avatar_ai_pics", hashMap2, hashSet, new HashSet(0));
                b.u.w.c_2 foundPics = b.u.w.c_2.a(db, "avatar_ai_pics");
                if (expectedPics.equals(foundPics)) {
                    return new o.b_2(true, null);
                }
                return new o.b_2(false, "avatar_ai_pics(com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.entity.AvatarAIPics).\n Expected:\n" + expectedPics + "\n Found:\n" + foundPics);
            }
        }, "bbd4403987ff51ab3bc445c5361c45f1", "c804d71388d0cf5bbcd712c075dbb16d");
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            return new b.w.a.g.b_2(context, str, openHelperCallback, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // b.u.l
    public Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(TaskDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // b.u.l
    public k d() {
        return new k(this, new HashMap(0), new HashMap(0), "avatar_ai_task", "avatar_ai_pics");
    }

    @Override // b.u.l
    public List<b.u.v.b_2> g(Map<Class<? extends b.u.v.a>, b.u.v.a> map) {
        return Arrays.asList(new b.u.v.b_2[0]);
    }

    @Override // b.u.l
    public Set<Class<? extends b.u.v.a>> h() {
        return new HashSet();
    }

    @Override // com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase
    public TaskDao getAvatarAIDao() {
        TaskDao taskDao;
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
