package v;

import java.util.ArrayList;

/** Stand-in for the Play Billing library's billing flow parameters. */
public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public s2.u_2<a_2> e;
    public ArrayList<Object> f;
    public boolean g;

    /** The product and offer token of one product to buy. */
    public static final class a_2 {
        public final g_2 a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        /** Builder of a_2. */
        public static final class a_3 {
            public g_2 a;
            public String b;
        }
    }

    /** Subscription update: old purchase token a and proration mode b. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
