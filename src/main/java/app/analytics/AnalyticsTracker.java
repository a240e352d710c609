/*
 * Builds analytics events for consume, avatar creation, pack detail, promo code, result page, page
 * flow and payment flow, and sends each one to both Flurry and Firebase Analytics. Each log method
 * starts from commonParams, which puts the user id into a fresh HashMap, then adds its own keys,
 * skipping null optional values, and passes the map to trackEvent. The static log methods take an
 * explicit tracker, usually INSTANCE, plus an int mask whose set bits discard matching optional
 * arguments. Both uuidProvider and FirebaseHolder.analytics are dereferenced when an event is
 * logged, so both must be set first.
 */
package app.analytics;

import android.os.Bundle;

import app.avatar.capture.UuidProvider;
import app.analytics.firebase.FirebaseHolder;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {
    /**
     * Shared, writable source of the user id; commonParams calls it directly, so a null value at
     * log time throws NullPointerException.
     */
    public static UuidProvider uuidProvider;
    public static final AnalyticsTracker INSTANCE;

    /**
     * Sends the same name and parameters to Flurry as a map and to Firebase as a Bundle of string
     * values, copying every entry; an empty map yields an empty Bundle.
     */
    public final void trackEvent(String eventName, Map<String, String> params) {
        FlurryAgent.logEvent(eventName, params);
        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public final Map<String, String> commonParams() {
        Map<String, String> map = new HashMap<String, String>();
        // A new map on each call, so keys added for one event never carry over into another.
        map.put("userId", AnalyticsTracker.uuidProvider.getUuid());
        return map;
    }

    public final void logConsume(String productId, String result, String errMsg) {
        Map<String, String> commonParams = commonParams();

        // The cast holds because commonParams returns a HashMap; the puts change commonParams
        // itself, which is the map trackEvent receives.
        HashMap hashMap = (HashMap) commonParams;
        hashMap.put("product_id", productId);
        hashMap.put("result", result);
        if (errMsg != null) {
            hashMap.put("err_msg", errMsg);
        }
        trackEvent("consume", commonParams);
    }

    public static void logCreateFlow(
            AnalyticsTracker analyticsTracker,
            String action,
            String gender,
            String style,
            int defaultsMask) {
        // Bit 2 drops gender and bit 4 drops style; for example mask 6 sends only userId and
        // action, while mask 0 keeps both when non-null.
        if ((defaultsMask & 2) != 0) {
            gender = null;
        }
        if ((defaultsMask & 4) != 0) {
            style = null;
        }
        Map<String, String> commonParams = analyticsTracker.commonParams();
        HashMap hashMap = (HashMap) commonParams;
        hashMap.put("action", action);
        if (gender != null) {
            hashMap.put("gender", gender);
        }
        if (style != null) {
            hashMap.put("style", style);
        }
        analyticsTracker.trackEvent("create_flow", commonParams);
    }

    /** 包详情 */
    public final void logPackDetail(String action, String style) {
        HashMap hashMap = (HashMap) commonParams();

        hashMap.put("action", action);
        if (style != null) {
            hashMap.put("style", style);
        }
        trackEvent("pack_detail", hashMap);
    }

    /** 优惠码 */
    public static void logPromoCode(
            AnalyticsTracker analyticsTracker,
            String action,
            String code,
            Boolean ret,
            String errMsg,
            int defaultsMask) {
        // Bits 2, 4 and 8 clear code, ret and errMsg in that order; for example mask 10 clears
        // code and errMsg and keeps only ret.
        if ((defaultsMask & 2) != 0) {
            code = null;
        }
        if ((defaultsMask & 4) != 0) {
            ret = null;
        }
        if ((defaultsMask & 8) != 0) {
            errMsg = null;
        }
        Map<String, String> commonParams = analyticsTracker.commonParams();
        HashMap hashMap = (HashMap) commonParams;
        hashMap.put("action", action);
        if (code != null) {
            hashMap.put("code", code);
        }
        if (ret != null) {
            // The Boolean is turned into "1" or "0" because every parameter value here is a
            // string.
            hashMap.put("ret", ret.booleanValue() ? "1" : "0");
        }
        if (errMsg != null) {
            hashMap.put("err_msg", errMsg);
        }
        analyticsTracker.trackEvent("promo_code", commonParams);
    }

    /** 结果页 */
    public final void logResultPage(String action, String name) {
        HashMap hashMap = (HashMap) commonParams();

        hashMap.put("action", action);
        if (name != null) {
            hashMap.put("name", name);
        }
        trackEvent("result_page", hashMap);
    }

    /** 页面流程 */
    public static void logPageFlow(
            AnalyticsTracker analyticsTracker,
            String page,
            String waitTime,
            String emptyResult,
            int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            waitTime = null;
        }
        if ((defaultsMask & 4) != 0) {
            emptyResult = null;
        }
        Map<String, String> commonParams = analyticsTracker.commonParams();
        HashMap hashMap = (HashMap) commonParams;
        hashMap.put("page", page);
        if (waitTime != null) {
            hashMap.put("wait_time", waitTime);
        }
        if (emptyResult != null) {
            hashMap.put("empty_result", emptyResult);
        }
        analyticsTracker.trackEvent("page_flow", commonParams);
    }

    /**
     * 支付流程
     */
    public static void logPaymentFlow(
            AnalyticsTracker analyticsTracker,
            String productId,
            String result,
            String okCount,
            String errMsg,
            int defaultsMask) {
        // Only bits 4 and 8 are checked, so productId and result are always sent and bit 2 has no
        // effect.
        if ((defaultsMask & 4) != 0) {
            okCount = null;
        }
        if ((defaultsMask & 8) != 0) {
            errMsg = null;
        }
        Map<String, String> commonParams = analyticsTracker.commonParams();
        HashMap hashMap = (HashMap) commonParams;
        hashMap.put("product_id", productId);
        hashMap.put("result", result);
        if (okCount != null) {
            hashMap.put("ok_count", okCount);
        }
        if (errMsg != null) {
            hashMap.put("err_msg", errMsg);
        }
        analyticsTracker.trackEvent("payment_flow", commonParams);
    }

    static {
        // Single shared instance; the class has no instance fields, so all callers see the same
        // behaviour.
        INSTANCE = new AnalyticsTracker();
    }
}
