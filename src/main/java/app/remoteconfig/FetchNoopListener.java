package app.remoteconfig;

public final class FetchNoopListener implements c.f.a.b.k.d_2 {
    public static final FetchNoopListener INSTANCE = new FetchNoopListener();

    @Override
    public final void b() {
    }
}
