package v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play Billing library's product details, read from the store's product JSON. */
public final class g_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final String h;
    public final List<d_2> i;

    public g_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("title");
        g = b.optString("skuDetailsToken");
        h = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            i = null;
        } else {
            i = new ArrayList<>();
            for (int index = 0; index < offers.length(); index++) {
                i.add(new d_2(offers.getJSONObject(index)));
            }
        }
    }

    /** The one-time purchase offer, or null for a subscription. */
    public a_2 a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new a_2(offer);
    }

    @Override
    public String toString() {
        return "ProductDetails{" + b + "}";
    }

    /** One-time purchase offer: offer token a. */
    public static final class a_2 {
        public final String a;

        a_2(JSONObject json) {
            a = json.optString("offerToken");
        }
    }

    /** Pricing phase: formatted price a, price detail b, plan sku c. */
    public static final class b_2 {
        public final String a;
        public final String b;
        public final String c;

        b_2(JSONObject json) {
            a = json.optString("formattedPrice");
            b = json.optString("priceDetail");
            c = json.optString("sku");
        }
    }

    /** The pricing phases a of an offer. */
    public static final class c_2 {
        public final List<b_2> a = new ArrayList<>();

        c_2(JSONArray json) throws JSONException {
            for (int index = 0; index < json.length(); index++) {
                a.add(new b_2(json.getJSONObject(index)));
            }
        }
    }

    /** Subscription offer: offer token a, pricing phases b. */
    public static final class d_2 {
        public final String a;
        public final c_2 b;

        d_2(JSONObject json) throws JSONException {
            a = json.getString("offerToken");
            b = new c_2(json.getJSONArray("pricingPhases"));
        }
    }
}
