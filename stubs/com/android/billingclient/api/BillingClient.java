// Stand-in for Google Play Billing com.android.billingclient.api.BillingClient (billing 5.x): a plain store
// that answers "unpaid". The connection starts at once and reports OK. No purchase exists and launchBillingFlow
// ends without one (the listener gets USER_CANCELED on the main looper), unless a test's own call set one.
// queryProductDetails (billing-ktx, BillingClientKotlin.kt) answers from a product catalogue.
//
// Stand-in hooks (not in Play Billing), all static:
//  - addTestProduct(json): adds a product to the catalogue, in the JSON Google Play returns, e.g.
//    {"productId":"p1","type":"inapp","title":"50 avatars","name":"50 avatars",
//     "oneTimePurchaseOfferDetails":{"formattedPrice":"$3.99","priceAmountMicros":3990000,"priceCurrencyCode":"USD"}}
//    {"productId":"p2","type":"subs","name":"Pro","subscriptionOfferDetails":[{"basePlanId":"week","offerId":"o1",
//     "offerIdToken":"tok","pricingPhases":[{"formattedPrice":"$2.49","priceAmountMicros":2490000,
//     "priceCurrencyCode":"USD","billingPeriod":"P1W","billingCycleCount":0,"recurrenceMode":1}]}]}
//    The system property "billing.stub.catalogue" may name a file holding a JSON array of such products;
//    it is read when a client is built.
//  - setTestPurchase(purchase): the next launchBillingFlow for one of its products completes with it (OK),
//    and from then on queryPurchasesAsync lists it until it is consumed.
//  - addTestOwnedPurchase(purchase): a purchase that is already owned.
//  - consumedTestTokens(), resetTestState().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> flowPurchases = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final List<String> consumedTokens = new ArrayList<>();
    private static String catalogueFileRead;

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Stand-in hook: adds a product (Google Play's product JSON) to the catalogue. */
    public static synchronized ProductDetails addTestProduct(String productDetailsJson) {
        try {
            ProductDetails details = new ProductDetails(productDetailsJson);
            catalogue.put(details.getProductId(), details);
            return details;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad product JSON: " + productDetailsJson, e);
        }
    }

    /** Stand-in hook: the next launchBillingFlow for one of the purchase's products completes with it. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        for (String productId : purchase.getProducts()) {
            flowPurchases.put(productId, purchase);
        }
    }

    /** Stand-in hook: a purchase the user already owns. */
    public static synchronized void addTestOwnedPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** Stand-in hook: the purchase tokens consumed so far. */
    public static synchronized List<String> consumedTestTokens() {
        return new ArrayList<>(consumedTokens);
    }

    /** Stand-in hook: empties the catalogue, the purchases and the consumed tokens. */
    public static synchronized void resetTestState() {
        catalogue.clear();
        flowPurchases.clear();
        ownedPurchases.clear();
        consumedTokens.clear();
        catalogueFileRead = null;
    }

    private static synchronized void readCatalogueFile() {
        String path = System.getProperty("billing.stub.catalogue");
        if (path == null || path.equals(catalogueFileRead)) {
            return;
        }
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                addTestProduct(products.getJSONObject(i).toString());
            }
            catalogueFileRead = path;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the product catalogue " + path, e);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = flowPurchases.remove(productId);
            if (purchase != null) {
                flowPurchases.values().removeIf(p -> p == purchase);
                ownedPurchases.add(purchase);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    // What the billing-ktx functions (BillingClientKotlin.kt) answer.

    BillingResult connectionResult() {
        return ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    synchronized static List<ProductDetails> findProducts(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = catalogue.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        return found;
    }

    synchronized static List<Purchase> ownedFor(QueryPurchasesParams params) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            List<String> products = purchase.getProducts();
            ProductDetails details = products.isEmpty() ? null : catalogue.get(products.get(0));
            String type = details != null ? details.getProductType() : ProductType.INAPP;
            if (type.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    synchronized static BillingResult consume(ConsumeParams params) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                ownedPurchases.remove(purchase);
                consumedTokens.add(params.getPurchaseToken());
                return result(BillingResponseCode.OK, "");
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Deprecated
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            readCatalogueFile();
            return new BillingClient(listener);
        }
    }
}
