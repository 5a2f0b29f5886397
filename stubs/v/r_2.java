package v;

import android.os.Bundle;

import java.util.concurrent.Callable;

import store.BillingStore;

/** Stand-in for the Play Billing library's plain buy-intent request. */
public final class r_2 implements Callable<Bundle> {
    private final c_2 client;
    private final String productId;
    private final String type;

    public r_2(c_2 client, String productId, String type) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public Bundle call() throws Exception {
        return BillingStore.getBuyIntent(client, productId, type);
    }
}
