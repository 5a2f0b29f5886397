package com.safedk.android.utils;

import android.util.Log;

/** Stand-in for SafeDK's logger: writes the line to the log. */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
