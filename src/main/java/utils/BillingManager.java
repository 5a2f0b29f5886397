/*
 * Drives the c_2 billing client for the buy screen. startConnection opens the connection; when
 * setup answers with a of 0, it queries the four call-credit ids and hands the result to
 * productListener. A failed setup goes to errorListener instead. The client calls back
 * onPurchasesUpdated, which reports a result a of 1 as an error and acknowledges matching
 * unacknowledged purchases. The caller sets both listeners before the callbacks run, and
 * selectedProduct before a purchase completes.
 */
package utils;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v.c_2;
import v.f_2;
import v.g_2;

/**
 * Connects to the store through billingClient, loads the call-credit plans for productListener,
 * reports billing errors to errorListener and acknowledges a paid purchase of selectedProduct.
 */
public class BillingManager implements c_2.PurchasesListener {
    public interface ErrorListener {
        void onBillingError(String message);
    }

    public interface ProductListener {
        void onProductsLoaded(ArrayList<g_2> list);
    }

    public final Activity activity;
    public final c_2 billingClient;
    public ErrorListener errorListener;
    public ProductListener productListener;
    /**
     * Only purchases whose productId equals this product's c are acknowledged. While it is null,
     * no purchase is acknowledged.
     */
    public g_2 selectedProduct;

    public BillingManager(Activity activity) {
        this.activity = activity;
        billingClient = new c_2(activity, true, this);
    }

    public void startConnection() {
        billingClient.startConnection(result -> {
            if (result.a != 0) {
                errorListener.onBillingError(Constants.Fatal_Billing_Error);
                return;
            }
            // The screen reads the plans' subscription offers, so they are queried as subscriptions.
            List<String> productIds = Arrays.asList(Constants.Call_Credits_10, Constants.Call_Credits_20,
                    Constants.Call_Credits_30, Constants.Call_Credits_40);
            // A failed query still calls productListener, with an empty list, so the screen gets
            // exactly one answer either way.
            billingClient.queryProductDetails(productIds, "subs", (queryResult, products) ->
                    productListener.onProductsLoaded(queryResult.a == 0 ? products : new ArrayList<>()));
        });
    }

    @Override
    public void onPurchasesUpdated(f_2 result, List<JSONObject> purchases) {
        // Only an a of 1 or 0 is handled; any other value reaches neither listener.
        if (result.a == 1) {
            // Unpaid or cancelled.
            errorListener.onBillingError(Constants.Fatal_Billing_Error);
        } else if (result.a == 0 && purchases != null) {
            for (JSONObject purchase : purchases) {
                if (selectedProduct != null && selectedProduct.c.equals(purchase.optString("productId"))
                        && !purchase.optBoolean("acknowledged")) {
                    billingClient.acknowledgePurchase(purchase.optString("purchaseToken"));
                }
            }
        }
    }
}
