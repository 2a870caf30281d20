package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

/**
 * Plain stand-in for the JPush push SDK (a push service that cannot be had here): the calls are accepted and no
 * message ever arrives. A push opens the app through its launcher with the "extras" JSON, which runs and tests hand
 * in directly.
 */
public class JPushInterface {
    public static void init(Context context) { }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }
}
