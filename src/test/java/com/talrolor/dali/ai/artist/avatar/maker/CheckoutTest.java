/*
 * Drives the checkout screen of AvatarAIActivity under Robolectric. setUp registers three one-time
 * packs and a two-plan subscription with the billing client's test product list. Each test opens
 * the checkout and then clicks price cards, the purchase button, the redeem entry or the subscribe
 * entry. Results are read from what the app leaves behind: payment_flow and consume events logged
 * with FlurryAgent, tokens the billing client records as consumed, requests and submissions seen
 * through AppTestSupport and SERVER, toasts, and saved preferences. All waiting goes through
 * AppTestSupport.await on a condition.
 */
package com.talrolor.dali.ai.artist.avatar.maker;

import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.SERVER;
import static com.talrolor.dali.ai.artist.avatar.maker.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.flurry.android.FlurryAgent;
import com.google.gson.JsonObject;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAISubscribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.avatar.ai.task.CameraStep;
import app.avatar.ai.ui.AvatarAICheckoutFragment;
import app.avatar.ai.ui.RedeemCodeDialog;
import app.avatar.ai.ui.SubscribePriceFragment;
import app.avatar.capture.OneShot;
import app.billing.BillingManager;
import app.prefs.SharedPrefs;

/** Checkout, redeem a code and subscribe, behind the billing and avatar-service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Product ids of the checkout's three price cards. setUp prices them at $3.99, $6.99 and
     * $9.99, and the assertions read those prices back to tell which card shows which pack.
     */
    private static final String PACK_50 = "cyber_dali_ai_50_pack_original_price_20230112";
    private static final String PACK_100 = "cyber_dali_original_price";
    private static final String PACK_200 = "cyber_dali_ai_200_pack_original_price_20230112";

    @Before
    public void setUp() {
        AppTestSupport.reset();
        BillingManager.pendingCallbacks.clear(); // purchase callbacks of screens earlier tests left open
        // Emptied here so that paymentFlow and events, which scan FlurryAgent.loggedEvents(), only
        // see events from the current test.
        FlurryAgent.clearLoggedEvents();
        pack(PACK_50, "$3.99");
        pack(PACK_100, "$6.99");
        pack(PACK_200, "$9.99");
        // One subscription product with two base plans, weekly at $2.49 (P1W) and yearly at $29.99
        // (P1Y). The subscribe test expects them rendered as "$2.49 / week" and "$29.99 / year".
        BillingClient.addTestProduct("{\"productId\":\"cyber_dali_pro\",\"type\":\"subs\",\"name\":\"Pro\",\"subscriptionOfferDetails\":["
                + offer("cyber-dali-pro-one-week-2-49-usd", "$2.49", "P1W") + "," + offer("cyber-dali-pro-one-year-2-49-usd", "$29.99", "P1Y") + "]}");
    }

    @Test
    public void unpaidCheckoutStaysOnCheckoutAndRefusedVerificationShowsToast() throws Exception {
        AvatarAIActivity activity = openCheckout();
        AvatarAICheckoutFragment checkout = checkout(activity);
        assertEquals("$6.99", price(checkout.priceContainer10s10v100p));
        // Hidden by default, because remote config promo_code_entry is set to "true" only in the
        // redeem test.
        assertEquals(View.GONE, checkout.getView().findViewById(R.id.tv_promo_code_entry).getVisibility());
        // Selecting the 100 pack card also clears the selection of the 50 pack card.
        checkout.priceContainer10s10v100p.performClick();
        assertTrue(checkout.priceContainer10s10v100p.isSelected());
        assertFalse(checkout.priceContainer5s10v50p.isSelected());

        checkout.purchaseButton.performClick();
        // No test purchase has been set yet, so the flow ends without a purchase and the app logs
        // payment_flow with result fail for this product.
        await(() -> paymentFlow(PACK_100, "fail"));
        assertTrue(AppTestSupport.submitted().isEmpty());
        // The same fragment instance is still in fl_container, so a failed payment does not move
        // the screen on.
        assertSame(checkout, checkout(activity));

        // A fresh random token that is never passed to SERVER.acceptPurchaseToken, so the service
        // refuses to verify it.
        String token = "refused-" + UUID.randomUUID();
        BillingClient.setTestPurchase(purchase(PACK_100, token));
        checkout.purchaseButton.performClick();
        await(() -> "Fail to verify purchase. Please contact us.".equals(ShadowToast.getTextOfLatestToast()));
        // Billing itself returned a purchase, so an ok payment_flow is logged even though
        // verification then failed.
        assertTrue(paymentFlow(PACK_100, "ok"));
        assertTrue(AppTestSupport.submitted().isEmpty());
        // A purchase that failed verification is left unconsumed.
        assertFalse(BillingClient.consumedTestTokens().contains(token));
    }

    @Test
    public void verifiedPurchaseIsConsumedAndSubmitted() throws Exception {
        AvatarAICheckoutFragment checkout = checkout(openCheckout());
        String token = "paid-" + UUID.randomUUID();
        // The token must be accepted before the click, because verification runs as part of the
        // purchase flow.
        SERVER.acceptPurchaseToken(token);
        BillingClient.setTestPurchase(purchase(PACK_200, token));
        // Picks the 200 pack card so the submitted parameters can be checked against that pack's
        // size.
        checkout.priceContainer10s20v200p.performClick();
        checkout.purchaseButton.performClick();

        await(() -> !AppTestSupport.submitted().isEmpty());
        assertTrue(BillingClient.consumedTestTokens().contains(token));
        assertFalse(events("consume").isEmpty());
        assertEquals(PACK_200, SharedPrefs.sharedPreferences.getString("pref_last_purchase_product", ""));
        JsonObject params = AppTestSupport.submitted().get(0).getAsJsonObject("params");
        // The 200 pack yields styleCount 20 and styleLoops 10.
        assertEquals(20, params.get("styleCount").getAsInt());
        assertEquals(10, params.get("styleLoops").getAsInt());
    }

    @Test
    public void redeemCodeRefusesEmptyAndWrongCodesAndSubmitsAnAcceptedOne() {
        // Turns on the promo entry; without this it stays GONE, as the first test shows.
        AppTestSupport.remoteConfig("promo_code_entry", "true");
        AvatarAICheckoutFragment checkout = checkout(openCheckout());
        View entry = checkout.getView().findViewById(R.id.tv_promo_code_entry);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // The dialog is added through the child fragment manager and appears only after the click
        // is processed, so the test waits for it and then for its viewModel.
        await(() -> checkout.getChildFragmentManager().findFragmentByTag(RedeemCodeDialog.TAG) != null);
        RedeemCodeDialog dialog = (RedeemCodeDialog) checkout.getChildFragmentManager().findFragmentByTag(RedeemCodeDialog.TAG);
        await(() -> dialog.viewModel != null);

        // Records the verify count first, to show that an empty code never reaches the service.
        int verifies = count("POST /v1/pay/verify");
        assertFalse(dialog.tvRedeem.isEnabled());
        // performClick calls the click listener even on a disabled view, so this shows the empty
        // code is refused by the dialog itself and not only by the disabled button.
        dialog.tvRedeem.performClick();
        await(() -> true);
        assertEquals(verifies, count("POST /v1/pay/verify"));
        assertEquals(View.GONE, dialog.tvStateHint.getVisibility());

        // A random code that SERVER was never told to accept. Entering any text enables the redeem
        // button.
        dialog.etPromoCode.setText("WRONG-" + UUID.randomUUID());
        assertTrue(dialog.tvRedeem.isEnabled());
        dialog.tvRedeem.performClick();
        await(() -> dialog.tvStateHint.getVisibility() == View.VISIBLE
                && checkout.getString(R.string.avatar_ai_redeem_code_error).equals(dialog.tvStateHint.getText().toString()));
        assertTrue(AppTestSupport.submitted().isEmpty());

        String code = "CODE-" + UUID.randomUUID();
        // The code is accepted on the server before it is typed, so the next redeem succeeds.
        SERVER.acceptRedeemCode(code);
        dialog.etPromoCode.setText(code);
        dialog.tvRedeem.performClick();
        await(() -> !AppTestSupport.submitted().isEmpty());
        // On success the dialog dismisses itself and a task is submitted.
        assertFalse(dialog.isAdded());
        // A redeemed code records cyber_dali_redeem_price as the last product. That product maps
        // to 10x10 in RulesTest, which is why styleLoops is 10.
        assertEquals("cyber_dali_redeem_price", SharedPrefs.sharedPreferences.getString("pref_last_purchase_product", ""));
        assertEquals(10, AppTestSupport.submitted().get(0).getAsJsonObject("params").get("styleLoops").getAsInt());
    }

    @Test
    public void subscribingProvisionsProAndCheckoutRequeriesPrices() throws Exception {
        // The special-offer 50 pack is registered before the checkout opens. The card still shows
        // the $3.99 original price at first and changes to $1.99 only after the subscribe result
        // arrives.
        pack("cyber_dali_ai_50_pack_special_offer_20230112", "$1.99");
        AppTestSupport.remoteConfig("show_subscription", "true");
        AvatarAIActivity activity = openCheckout();
        AvatarAICheckoutFragment checkout = checkout(activity);
        assertEquals(View.VISIBLE, checkout.subscribeEntry.getVisibility());
        assertEquals("$3.99", price(checkout.priceContainer5s10v50p));
        checkout.subscribeEntry.performClick();
        // Robolectric records started activities instead of launching them. peek leaves the intent
        // queued, and that intent is used below to build the subscribe activity by hand.
        ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(AvatarAISubscribeActivity.class.getName(), started.intent.getComponent().getClassName());

        AvatarAISubscribeActivity subscribe = Robolectric.buildActivity(AvatarAISubscribeActivity.class, started.intent).setup().get();
        SubscribePriceFragment offers = (SubscribePriceFragment) subscribe.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits until both plans show their formatted period prices.
        await(() -> "$2.49 / week".equals(price(offers.vSubscribeOneWeek)) && "$29.99 / year".equals(price(offers.vSubscribeOneYear)));
        // The purchase the billing flow will return when the subscription is started.
        BillingClient.setTestPurchase(purchase("cyber_dali_pro", "pro-" + UUID.randomUUID()));
        offers.vSubscribeOneWeek.performClick();
        offers.tvStart.performClick();
        // A successful subscription finishes the subscribe activity with RESULT_OK.
        await(subscribe::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(subscribe).getResultCode());

        // Delivers that result to the checkout activity by hand, using the same intent it started.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        // After the result the checkout queries prices again: the 50 pack card switches to the
        // special offer and the subscribe entry is hidden.
        await(() -> "$1.99".equals(price(checkout.priceContainer5s10v50p)));
        assertEquals(View.GONE, checkout.subscribeEntry.getVisibility());
    }

    /**
     * Builds the activity, sets the task state to a skipped camera step so the flow moves on to
     * checkout, and waits until the checkout fragment is shown with its prices filled in.
     */
    private static AvatarAIActivity openCheckout() {
        AvatarAIActivity activity = Robolectric.buildActivity(AvatarAIActivity.class).setup().get();
        // Sets the step directly on the view model's backing LiveData. The OneShot wrapper means
        // the step is handed to its observer only once.
        activity.viewModel._taskState.setValue(new OneShot<>(CameraStep.Skip.INSTANCE));
        await(() -> checkout(activity) != null && !price(checkout(activity).priceContainer10s20v200p).isEmpty()); // the last of the three
        return activity;
    }

    /**
     * Returns null while fl_container holds no fragment or a different one, so callers can wait on
     * it.
     */
    private static AvatarAICheckoutFragment checkout(AvatarAIActivity activity) {
        Object fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return fragment instanceof AvatarAICheckoutFragment ? (AvatarAICheckoutFragment) fragment : null;
    }

    /**
     * Checkout cards and subscription offer cards both keep their price in a tv_price child, so
     * this helper serves both.
     */
    private static String price(View card) {
        return ((TextView) card.findViewById(R.id.tv_price)).getText().toString();
    }



    /**
     * Counts exact entries such as "POST /v1/pay/verify" in SERVER's request log.
     */
    private static int count(String request) {
        return Collections.frequency(SERVER.requests(), request);
    }

    /**
     * Keeps the events that match the name, in the order they were logged.
     */
    private static List<FlurryAgent.LoggedEvent> events(String name) {
        List<FlurryAgent.LoggedEvent> found = new ArrayList<>();
        for (FlurryAgent.LoggedEvent event : FlurryAgent.loggedEvents()) {
            if (event.name.equals(name)) {
                found.add(event);
            }
        }
        return found;
    }

    /**
     * True when at least one payment_flow event carries both the given product_id and the given
     * result. For example, ("cyber_dali_original_price", "fail") matches an event logged after the
     * unpaid click.
     */
    private static boolean paymentFlow(String productId, String result) {
        for (FlurryAgent.LoggedEvent event : events("payment_flow")) {
            if (productId.equals(event.params.get("product_id")) && result.equals(event.params.get("result"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a one-time product whose only distinguishing value is formattedPrice;
     * priceAmountMicros and currency are the same for every pack.
     */
    private static void pack(String productId, String price) {
        BillingClient.addTestProduct("{\"productId\":\"" + productId + "\",\"type\":\"inapp\",\"title\":\"Pack\",\"name\":\"Pack\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":1000000,\"priceCurrencyCode\":\"USD\"}}");
    }

    /**
     * One base plan with a single pricing phase carrying the given price and period. Its
     * offerIdToken is the base plan id with "-token" appended.
     */
    private static String offer(String basePlanId, String price, String period) {
        return "{\"basePlanId\":\"" + basePlanId + "\",\"offerIdToken\":\"" + basePlanId + "-token\",\"pricingPhases\":[{\"formattedPrice\":\""
                + price + "\",\"priceAmountMicros\":1000000,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"" + period
                + "\",\"billingCycleCount\":0,\"recurrenceMode\":1}]}";
    }

    /**
     * Builds an unacknowledged purchase in purchaseState 0 whose orderId and purchaseToken both
     * come from the token. The constructor can throw a JSON exception, hence the throws clause.
     */
    private static Purchase purchase(String productId, String token) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"packageName\":\"com.talrolor.dali.ai.artist.avatar.maker\",\"productId\":\""
                + productId + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"quantity\":1,\"acknowledged\":false}", "signature");
    }
}
