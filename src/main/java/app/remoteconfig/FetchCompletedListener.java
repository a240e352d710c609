package app.remoteconfig;

import c.f.a.b.k.j;
import c.f.c.z.k;

import e.p.b.h_2;

import java.util.HashMap;

public final class FetchCompletedListener implements c.f.a.b.k.e_2 {
    public static final FetchCompletedListener INSTANCE = new FetchCompletedListener();

    @Override
    public final void a(j task) {
        h_2.f(task, "task");
        String str = "onFetchCompleted - task: " + task + ", exception " + task.k();
        if (task.o()) {
            k config = RemoteConfigHolder.remoteConfig;
            RemoteConfigHolder.activeKeys = config != null ? ((HashMap) config.a()).keySet() : null;
        }
    }
}
