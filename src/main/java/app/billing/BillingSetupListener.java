package app.billing;

import c.b.a.a.f_2;
import c.b.a.a.h_2;

public final class BillingSetupListener implements f_2 {
    @Override
    public void b() {
    }

    @Override
    public void a(h_2 billingResult) {
        e.p.b.h_2.f(billingResult, "billingResult");
    }
}
