package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import store.BillingStore;

/**
 * Stand-in for the Play Billing library's ProxyBillingActivity: the store's stand-in answers the
 * purchase of the BUY_INTENT extra and hands the answer to the client that asked for it.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingStore.purchase(getIntent().getParcelableExtra("BUY_INTENT"));
        finish();
    }
}
