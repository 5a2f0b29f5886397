package v;

/** Stand-in for the Play Billing library's plain buy-intent request, the product id and type alone. */
public final class r_2 extends q_2 {
    public r_2(c_2 client, String productId, String type) {
        super(client, 3, productId, type, null, null);
    }
}
