package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

/**
 * Plain stand-in for the JPush push SDK (a push service that cannot be had here): it records whether push was
 * initialised, stopped or resumed and under which alias; no message ever arrives. A push opens the app through its
 * launcher with the "extras" JSON, which runs and tests hand in directly.
 */
public class JPushInterface {
    private static Context appContext;
    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }
}
