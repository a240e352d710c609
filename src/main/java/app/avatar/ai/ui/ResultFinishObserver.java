package app.avatar.ai.ui;

public final class ResultFinishObserver implements b.r.y {
    public final SubscribePriceFragment fragment;

    public ResultFinishObserver(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        b.o.b.x xVar = this.fragment;
        Boolean bool = (Boolean) obj;
        SubscribePriceFragment subscribePriceFragment = SubscribePriceFragment.Companion;
        e.p.b.h_2.f(xVar, "this$0");
        if (bool != null) {
            bool.booleanValue();
            if (bool.booleanValue()) {
                xVar.g0().setResult(-1);
                xVar.g0().finish();
            }
        }
    }
}
