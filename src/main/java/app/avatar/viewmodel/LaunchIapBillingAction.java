/*
 * Runs as a coroutine body that starts a subscription purchase for the view model's currently
 * selected product, using the offer token of the captured offer details. It reads the product from
 * the view model, checks the static billing client in BillingManager, builds flow parameters for
 * that single product and offer, records the product id in BillingManager and launches the flow on
 * the captured activity. With nothing selected or a client that is not ready it returns without a
 * billing call.
 */
package app.avatar.viewmodel;

import android.app.Activity;

import java.util.List;
import java.util.Objects;

import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIAvatarAISubscribeViewModel$launchIAPBilling$1", f = "AvatarAIAvatarAISubscribeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LaunchIapBillingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final ProductDetails.SubscriptionOfferDetails $offerDetails;
    public final AvatarAISubscribeViewModel $viewModel;

    // Arity 2 matches invoke(scope, continuation); the three captured values are copied into every
    // fresh instance made by invoke or create.
    public LaunchIapBillingAction(AvatarAISubscribeViewModel subscribeViewModel, Activity activity, ProductDetails.SubscriptionOfferDetails offerDetails, Continuation<? super LaunchIapBillingAction> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = subscribeViewModel;
        this.$activity = activity;
        this.$offerDetails = offerDetails;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance for the given continuation and runs its body at once
        // with Unit as the starting result.
        return new LaunchIapBillingAction(this.$viewModel, this.$activity, this.$offerDetails, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchIapBillingAction(this.$viewModel, this.$activity, this.$offerDetails, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, so the body never runs on an error.
        ResultKt.throwOnFailure(obj);
        AvatarAISubscribeViewModel subscribeViewModel = this.$viewModel;
        // The selection is read when the body runs, not when the action was created; with no
        // product selected nothing is launched.
        ProductDetails productDetails = subscribeViewModel.selectedProductDetails;
        if (productDetails == null) {
            return Unit.INSTANCE;
        }
        BillingManager googleIapManager = subscribeViewModel.googleIapManager;
        Activity activity = this.$activity;
        String offerToken = this.$offerDetails.getOfferToken();
        Intrinsics.checkNotNullExpressionValue(offerToken, "offerDetails.offerToken");
        Objects.requireNonNull(googleIapManager);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        Intrinsics.checkNotNullParameter(offerToken, "offerToken");
        BillingClient billingClient = BillingManager.billingClient;
        // billingClient is a late-initialised static, so reading it before BillingManager sets it
        // throws UninitializedPropertyAccessException.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // If the client is not ready, no flow starts and no error is reported; the action just
        // completes.
        if (billingClient.isReady()) {
            List productParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
            // The list holds one product with one offer token, and the offer is flagged as
            // personalized.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).setIsOfferPersonalized(true).build();
            Intrinsics.checkNotNullExpressionValue(billingFlowParams, "newBuilder()\n           \u2026rue)\n            .build()");
            String productId = productDetails.getProductId();
            Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
            // The product id is written to the shared cachedProductId before launch, replacing any
            // earlier value.
            BillingManager.cachedProductId = productId;
            BillingClient launchClient = BillingManager.billingClient;
            // The static field is read again and rechecked before the flow is launched.
            if (launchClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            BillingResult billingResult = launchClient.launchBillingFlow(activity, billingFlowParams);
            Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
            String logMessage = "launchBillingFlow - billingResult = " + billingResult;
        }
        return Unit.INSTANCE;
    }
}
