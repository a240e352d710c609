package com.talrolor.dali.ai.artist.avatar.maker.db.avatarai;

import app.avatar.api.TaskDao;

import b.u.l;

import e.p.b.f_2;

/**
 * 本地数据库（保存 task）。
 */
public abstract class AvatarAIDatabase extends l {

    public static volatile AvatarAIDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public abstract TaskDao getAvatarAIDao();

    public static final class Companion {
        public Companion(f_2 marker) {
        }
    }
}
