package app.avatar.capture;

import f.a.k1;
import f.a.n0;
import f.a.r;
import f.a.z;

/**
 * Creates the coroutine scope held by FileUtil.scope.
 */
public final class ScopeInitializer extends e.p.b.i_2 implements e.p.a.a {
    public static final ScopeInitializer INSTANCE = new ScopeInitializer();
    public ScopeInitializer() {
        super(0);
    }

    @Override
    public Object a() {
        r job = c.f.a.c.a.d(null, 1);
        z dispatcher = n0.b;
        e.n.f_2 context = e.n.f_2.a.a_2.d((k1) job, dispatcher);
        return c.f.a.c.a.b(context);
    }
}
