/*
 * Fixed strings for the buy screen: the messages it shows in dialogs, the log tag, and the four
 * call-credit product ids that BillingManager queries in the order 10, 20, 30, 40.
 */
package utils;

public final class Constants {
    public static final String TAG = "BuyPack";
    public static final String Subscription_Not_Available = "No call-credit plans are available right now.";
    public static final String Fatal_Billing_Error = "Fatal billing error";
    public static final String Subscription_Cancelled = "The purchase was cancelled.";
    public static final String Call_Credits_10 = "call_credits_10";
    public static final String Call_Credits_20 = "call_credits_20";
    public static final String Call_Credits_30 = "call_credits_30";
    public static final String Call_Credits_40 = "call_credits_40";

    private Constants() {
    }
}
