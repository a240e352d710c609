/*
 * Logs a payment_flow analytics event for one product, then starts the Play Billing purchase
 * screen for it through the shared BillingManager client. The event is sent first and
 * unconditionally, so it is recorded even when the client is absent or not ready. The purchase
 * parameters hold exactly one product entry, and for subscriptions the first offer's token is
 * attached. The product id is stored in BillingManager.cachedProductId just before the launch
 * call.
 */
package app.avatar.viewmodel;

import android.app.Activity;

import app.analytics.AnalyticsTracker;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$launchIAPBilling$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchIapBillingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The product and the activity are captured once, and create passes both unchanged to each new
    // instance.
    public final ProductDetails $productDetails;
    public final Activity $activity;

    public LaunchIapBillingCoroutine(ProductDetails productDetails, Activity activity, Continuation<? super LaunchIapBillingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$productDetails = productDetails;
        this.$activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchIapBillingCoroutine(this.$productDetails, this.$activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LaunchIapBillingCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        String productId = this.$productDetails.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        // The shared parameter map is cast to HashMap and filled in place, adding the product id
        // so the event names the product being bought.
        HashMap<String, String> commonParams = (HashMap<String, String>) analyticsTracker.commonParams();
        commonParams.put("product_id", productId);
        commonParams.put("show", "");
        analyticsTracker.trackEvent("payment_flow", commonParams);
        BillingManager billingManager = BillingManager.INSTANCE;
        Activity activity = this.$activity;
        ProductDetails productDetails = this.$productDetails;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        BillingClient billingClient = BillingManager.billingClient;
        // A null client skips the whole block and throws the uninitialized-property error at the
        // end instead of returning.
        if (billingClient != null) {
            // When the client exists but is not ready, no flow is launched and the coroutine
            // simply returns Unit, with no error surfaced to the caller.
            if (billingClient.isReady()) {
                ArrayList productParamsList = new ArrayList();
                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                // Only products of type subs that also carry offer details get an offer token.
                // In-app products and subscriptions without offers take the plain branch with just
                // the product details.
                if (Intrinsics.areEqual("subs", productDetails.getProductType()) && productDetails.getSubscriptionOfferDetails() != null) {
                    productParamsBuilder.setProductDetails(productDetails);
                    List offerDetails = productDetails.getSubscriptionOfferDetails();
                    Intrinsics.checkNotNull(offerDetails);
                    // Takes the first offer in the list, so with offers A and B the flow is
                    // launched with A's token.
                    productParamsBuilder.setOfferToken(((ProductDetails.SubscriptionOfferDetails) offerDetails.get(0)).getOfferToken());
                } else {
                    productParamsBuilder.setProductDetails(productDetails);
                }
                productParamsList.add(productParamsBuilder.build());
                // setIsOfferPersonalized(true) makes the purchase screen state that the price was
                // personalized.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).setIsOfferPersonalized(true).build();
                Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026rue)\n            .build()");
                String launchedProductId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(launchedProductId, "productDetails.productId");
                // This is set before the launch call, so it holds this product id even when the
                // launch itself fails.
                BillingManager.cachedProductId = launchedProductId;
                // The client field is read a second time, and if it is null now, the same
                // uninitialized-property error is thrown.
                BillingClient client = BillingManager.billingClient;
                if (client != null) {
                    // The response code in the returned BillingResult is not checked, so a failed
                    // launch still ends in a normal return.
                    BillingResult billingResult = client.launchBillingFlow(activity, flowParams);
                    Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                    String message = "launchBillingFlow - billingResult = " + billingResult;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
