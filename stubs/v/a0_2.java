package v;

/** Stand-in for the Play Billing library's ready-made billing results. */
public final class a0_2 {
    public static final f_2 e = new f_2(-2, "Client does not support extra params.");
    public static final f_2 g = new f_2(0, "");
    public static final f_2 h = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 i = new f_2(-3, "Timeout communicating with service.");
    public static final f_2 j = new f_2(-2, "Client does not support subscriptions.");
    public static final f_2 k = new f_2(-2, "Client does not support multi-item purchases.");
    public static final f_2 l = new f_2(-2, "Client does not support offer id tokens.");
    public static final f_2 m = new f_2(-2, "Client does not support ProductDetails.");
}
