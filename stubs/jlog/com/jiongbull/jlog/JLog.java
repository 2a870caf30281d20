package com.jiongbull.jlog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JLog logging library (not served by the registry): init(Context) and the e/d calls the code
 * makes, written to android.util.Log.
 */
public class JLog {
    private static final String TAG = "JLog";
    private static boolean debug = true;

    public static void init(Context context) {
        debug = true;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }
}
