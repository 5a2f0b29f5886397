package s2;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Play Billing library's bundle and log helper. */
public final class i_2 {
    private i_2() {
    }

    /** The response code of a store answer. */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message of a store answer. */
    public static String d(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
