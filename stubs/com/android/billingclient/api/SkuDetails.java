package com.android.billingclient.api;

/** Stand-in for the Play Billing library's SkuDetails; the screen only ever holds null. */
public final class SkuDetails {
}
