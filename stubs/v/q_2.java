package v;

import android.os.Bundle;

import java.util.concurrent.Callable;

import store.BillingStore;

/** Stand-in for the Play Billing library's buy-intent request with extra params; the store's stand-in needs only the product. */
public class q_2 implements Callable<Bundle> {
    private final c_2 client;
    private final String productId;
    private final String type;

    public q_2(c_2 client, int apiVersion, String productId, String type, e_2 params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public Bundle call() throws Exception {
        return BillingStore.getBuyIntent(client, productId, type);
    }
}
