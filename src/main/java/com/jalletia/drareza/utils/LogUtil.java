/*
 * Wrappers over android.util.Log that pass String.valueOf(msg), so a null message is logged as the
 * text "null".
 */
package com.jalletia.drareza.utils;

import android.util.Log;

/** The device-trust module's log lines. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
