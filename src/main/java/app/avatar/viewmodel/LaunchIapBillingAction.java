package app.avatar.viewmodel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.billing.BillingManager;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAISubscribeViewModel$launchIAPBilling$1", f = "AvatarAISubscribeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchIapBillingAction extends e.n.k.a.h_2 implements e.p.a.p {
    public final Activity $activity;
    public final c.b.a.a.l.d_2 $offerDetails;
    public final SubscribeViewModel $viewModel;

    public LaunchIapBillingAction(SubscribeViewModel subscribeViewModel, Activity activity, c.b.a.a.l.d_2 offerDetails, e.n.d_2<? super LaunchIapBillingAction> continuation) {
        super(2, (e.n.d_2) continuation);
        this.$viewModel = subscribeViewModel;
        this.$activity = activity;
        this.$offerDetails = offerDetails;
    }

    @Override // e.p.a.p
    public Object h(Object scope, Object continuation) {
        return new LaunchIapBillingAction(this.$viewModel, this.$activity, this.$offerDetails, (e.n.d_2) continuation).l(e.k.a);
    }

    @Override
    public final e.n.d_2<e.k> d(Object obj, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new LaunchIapBillingAction(this.$viewModel, this.$activity, this.$offerDetails, (e.n.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        c.f.a.c.a.M0(obj);
        SubscribeViewModel subscribeViewModel = this.$viewModel;
        c.b.a.a.l productDetails = subscribeViewModel.selectedProductDetails;
        if (productDetails == null) {
            return e.k.a;
        }
        BillingManager googleIapManager = subscribeViewModel.googleIapManager;
        Activity activity = this.$activity;
        String offerToken = this.$offerDetails.b;
        e.p.b.h_2.e(offerToken, "offerDetails.offerToken");
        Objects.requireNonNull(googleIapManager);
        e.p.b.h_2.f(activity, "activity");
        e.p.b.h_2.f(productDetails, "productDetails");
        e.p.b.h_2.f(offerToken, "offerToken");
        c.b.a.a.a billingClient = BillingManager.billingClient;
        if (billingClient == null) {
            e.p.b.h_2.m("billingClient");
            throw null;
        }
        if (billingClient.a()) {
            c.b.a.a.g_2.b_2.a productParamsBuilder = new c.b.a.a.g_2.b_2.a();
            productParamsBuilder.b(productDetails);
            productParamsBuilder.b = offerToken;
            List productParamsList = c.f.a.c.a.j0(productParamsBuilder.a());
            c.b.a.a.g_2.a flowParamsBuilder = new c.b.a.a.g_2.a();
            flowParamsBuilder.a = new ArrayList<>(productParamsList);
            flowParamsBuilder.b = true;
            c.b.a.a.g_2 billingFlowParams = flowParamsBuilder.a();
            e.p.b.h_2.e(billingFlowParams, "newBuilder()\n           \u2026rue)\n            .build()");
            String productId = productDetails.c_4;
            e.p.b.h_2.e(productId, "productDetails.productId");
            BillingManager.launchingProductId = productId;
            c.b.a.a.a launchClient = BillingManager.billingClient;
            if (launchClient == null) {
                e.p.b.h_2.m("billingClient");
                throw null;
            }
            c.b.a.a.h_2 billingResult = launchClient.b(activity, billingFlowParams);
            e.p.b.h_2.e(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
            String logMessage = "launchBillingFlow - billingResult = " + billingResult;
        }
        return e.k.a;
    }
}
