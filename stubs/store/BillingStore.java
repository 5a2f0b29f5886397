package store;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v.c_2;
import v.f_2;
import v.g_2;

/**
 * Stand-in for the store's billing service (a host, not rebuilt here), in this process. It holds the
 * products it is given as product JSON, answers product queries and buy intents from them, records
 * acknowledgements, and answers every purchase unpaid (USER_CANCELED) unless a test's own call to
 * answerPaidForTest says paid.
 */
public final class BillingStore {
    public static final Set<String> features = new HashSet<>(Arrays.asList("subscriptions", "extraParams",
            "pendingPurchases", "offerTokens", "packageName", "multiItem", "productDetails"));
    public static final Set<String> acknowledged = new HashSet<>();
    private static final List<JSONObject> products = new ArrayList<>();
    private static final Map<PendingIntent, Runnable> purchases = new HashMap<>();
    private static int requests;
    private static boolean paid;

    private BillingStore() {
    }

    /** Replaces the products with those of a JSON array; purchases are answered unpaid again. */
    public static synchronized void load(String json) throws JSONException {
        products.clear();
        purchases.clear();
        acknowledged.clear();
        paid = false;
        JSONArray list = new JSONArray(json);
        for (int i = 0; i < list.length(); i++) {
            products.add(list.getJSONObject(i));
        }
    }

    /** For a test's own call only: the purchases that follow are answered paid. */
    public static synchronized void answerPaidForTest() {
        paid = true;
    }

    public static boolean supports(String feature) {
        return features.contains(feature);
    }

    public static synchronized ArrayList<g_2> query(List<String> productIds, String type) throws JSONException {
        ArrayList<g_2> found = new ArrayList<>();
        for (JSONObject product : products) {
            if (productIds.contains(product.optString("productId")) && type.equals(product.optString("type"))) {
                found.add(new g_2(product.toString()));
            }
        }
        return found;
    }

    /** RESPONSE_CODE 0 and a BUY_INTENT for a product the store holds, else ITEM_UNAVAILABLE (4). */
    public static synchronized Bundle getBuyIntent(c_2 client, String productId, String type) throws JSONException {
        Bundle answer = new Bundle();
        if (query(Collections.singletonList(productId), type).isEmpty()) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "Item " + productId + " is not available.");
            return answer;
        }
        int request = ++requests;
        PendingIntent buyIntent = PendingIntent.getActivity(client.e, request, new Intent("store.PURCHASE"),
                PendingIntent.FLAG_IMMUTABLE);
        purchases.put(buyIntent, () -> answer(client, productId, "token-" + request));
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", buyIntent);
        return answer;
    }

    /** Answers the purchase of a buy intent that this store gave, to the client that asked for it. */
    public static synchronized void purchase(PendingIntent buyIntent) {
        purchases.remove(buyIntent).run();
    }

    private static void answer(c_2 client, String productId, String purchaseToken) {
        if (!paid) {
            client.f(new f_2(1, "The purchase was not paid."), null);
            return;
        }
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("productId", productId);
        purchase.put("purchaseToken", purchaseToken);
        purchase.put("acknowledged", false);
        client.f(new f_2(0, ""), Collections.singletonList(new JSONObject(purchase)));
    }

    public static synchronized void acknowledge(String purchaseToken) {
        acknowledged.add(purchaseToken);
    }
}
