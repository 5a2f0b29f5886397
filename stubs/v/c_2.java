package v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import store.BillingStore;

/**
 * Stand-in for the Play Billing library's client. It talks to the store's stand-in
 * (store.BillingStore) in this process: its feature flags h, j, k, l, m, n, o are what the store
 * says it supports, p is the pending-purchases option given to it, and q stays off.
 */
public final class c_2 {
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public boolean h, j, k, l, m, n, o;
    public final boolean p;
    public boolean q;
    private final PurchasesListener purchasesListener;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private boolean connected;

    /** Receives every purchase answer, and each launch failure. */
    public interface PurchasesListener {
        void onPurchasesUpdated(f_2 result, List<JSONObject> purchases);
    }

    public interface SetupListener {
        void onSetupFinished(f_2 result);
    }

    public interface ProductsListener {
        void onProductsLoaded(f_2 result, ArrayList<g_2> products);
    }

    public c_2(Context context, boolean enablePendingPurchases, PurchasesListener listener) {
        e = context;
        p = enablePendingPurchases;
        purchasesListener = listener;
    }

    public void startConnection(SetupListener listener) {
        h = BillingStore.supports("subscriptions");
        j = BillingStore.supports("extraParams");
        k = BillingStore.supports("pendingPurchases");
        l = BillingStore.supports("offerTokens");
        m = BillingStore.supports("packageName");
        n = BillingStore.supports("multiItem");
        o = BillingStore.supports("productDetails");
        connected = true;
        c.post(() -> listener.onSetupFinished(new f_2(0, "")));
    }

    public void queryProductDetails(List<String> productIds, String type, ProductsListener listener) {
        try {
            ArrayList<g_2> products = BillingStore.query(productIds, type);
            c.post(() -> listener.onProductsLoaded(new f_2(0, ""), products));
        } catch (JSONException error) {
            c.post(() -> listener.onProductsLoaded(new f_2(6, error.toString()), new ArrayList<>()));
        }
    }

    public void acknowledgePurchase(String purchaseToken) {
        BillingStore.acknowledge(purchaseToken);
    }

    /** Whether the client is connected. */
    public boolean c() {
        return connected;
    }

    /** Hands a result to the purchases listener on the main thread. */
    public void f(f_2 result) {
        f(result, null);
    }

    public void f(f_2 result, List<JSONObject> purchases) {
        c.post(() -> purchasesListener.onPurchasesUpdated(result, purchases));
    }

    /** Runs a request on the worker thread; after the time-out, onTimeout (if any) runs on handler. */
    public <T> Future<T> h(Callable<T> request, long timeout, Runnable onTimeout, Handler handler) {
        Future<T> future = worker.submit(request);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    /** Ends the connection. */
    public void b() {
        connected = false;
        worker.shutdownNow();
    }
}
