package app.avatar.viewmodel;

public final class ValueSetterAltObserver implements b.r.y {
    public final b.r.v $this_apply;

    public ValueSetterAltObserver(b.r.v mediator) {
        this.$this_apply = mediator;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        b.r.v $this_apply = this.$this_apply;
        Boolean it = (Boolean) obj;
        e.p.b.h_2.f($this_apply, "$this_apply");
        $this_apply.l(it);
    }
}
