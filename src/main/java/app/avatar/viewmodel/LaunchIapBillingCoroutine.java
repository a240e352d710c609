package app.avatar.viewmodel;

import android.app.Activity;

import app.analytics.AnalyticsTracker;
import app.billing.BillingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$launchIAPBilling$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchIapBillingCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final c.b.a.a.l $productDetails;
    public final Activity $activity;

    public LaunchIapBillingCoroutine(c.b.a.a.l productDetails, Activity activity, e.n.d_2<? super LaunchIapBillingCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.$productDetails = productDetails;
        this.$activity = activity;
    }

    @Override
    public final e.n.d_2<e.k> d(Object o, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new LaunchIapBillingCoroutine(this.$productDetails, this.$activity, (e.n.d_2) continuation);
    }

    @Override
    public Object h(Object o, Object o1) {
        return ((LaunchIapBillingCoroutine) d((f.a.c0) o, (e.n.d_2) o1)).l(e.k.a);
    }

    @Override
    public final Object l(Object o) {
        c.f.a.c.a.M0(o);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        String productId = this.$productDetails.c_4;
        e.p.b.h_2.e(productId, "productDetails.productId");
        e.p.b.h_2.f(productId, "productId");
        HashMap<String, String> commonParams = (HashMap<String, String>) analyticsTracker.commonParams();
        commonParams.put("product_id", productId);
        commonParams.put("show", "");
        analyticsTracker.trackEvent("payment_flow", commonParams);
        BillingManager billingManager = BillingManager.instance;
        Activity activity = this.$activity;
        c.b.a.a.l productDetails = this.$productDetails;
        e.p.b.h_2.f(activity, "activity");
        e.p.b.h_2.f(productDetails, "productDetails");
        c.b.a.a.a billingClient = BillingManager.billingClient;
        if (billingClient != null) {
            if (billingClient.a()) {
                ArrayList productParamsList = new ArrayList();
                c.b.a.a.g_2.b_2.a productParamsBuilder = new c.b.a.a.g_2.b_2.a();
                if (e.p.b.h_2.a("subs", productDetails.d) && productDetails.h != null) {
                    productParamsBuilder.b(productDetails);
                    List offerDetails = productDetails.h;
                    e.p.b.h_2.c(offerDetails);
                    productParamsBuilder.b = ((c.b.a.a.l.d_2) offerDetails.get(0)).b;
                } else {
                    productParamsBuilder.b(productDetails);
                }
                productParamsList.add(productParamsBuilder.a());
                c.b.a.a.g_2.a flowParamsBuilder = new c.b.a.a.g_2.a();
                ArrayList flowProductParams = new ArrayList();
                flowParamsBuilder.a = flowProductParams;
                flowProductParams.addAll(productParamsList);
                flowParamsBuilder.b = true;
                c.b.a.a.g_2 flowParams = flowParamsBuilder.a();
                e.p.b.h_2.e(flowParams, "newBuilder()\n           \u2026rue)\n            .build()");
                String launchedProductId = productDetails.c_4;
                e.p.b.h_2.e(launchedProductId, "productDetails.productId");
                BillingManager.cachedProductId = launchedProductId;
                c.b.a.a.a client = BillingManager.billingClient;
                if (client != null) {
                    c.b.a.a.h_2 billingResult = client.b(activity, flowParams);
                    e.p.b.h_2.e(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                    String message = "launchBillingFlow - billingResult = " + billingResult;
                } else {
                    e.p.b.h_2.m("billingClient");
                    throw null;
                }
            }
            return e.k.a;
        }
        e.p.b.h_2.m("billingClient");
        throw null;
    }
}
