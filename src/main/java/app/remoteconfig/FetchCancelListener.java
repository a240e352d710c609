package app.remoteconfig;

import c.f.a.b.k.f_2;

import e.p.b.h_2;

public final class FetchCancelListener implements f_2 {
    public static final FetchCancelListener INSTANCE = new FetchCancelListener();

    @Override
    public final void d(Exception exception) {
        h_2.f(exception, "exception");
        String str = "onFetchCancel - exception: " + exception;
    }
}
