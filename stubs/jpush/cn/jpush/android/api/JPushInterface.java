package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Plain stand-in for the JPush push SDK (a push service that cannot be had here): it keeps the push state in memory
 * (initialised, stopped or resumed, channel, alias, tags) so the apps' push setup runs; no message ever arrives. A
 * push opens the app through its launcher with the "extras" JSON, which runs and tests hand in directly.
 */
public class JPushInterface {
    private static Context appContext;
    private static boolean debug;
    private static boolean stopped = true;
    private static String channel;
    private static String alias;
    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        stopped = false;
    }

    public static void setChannel(Context context, String name) {
        channel = name;
    }

    /** Keeps the tags a push tag may hold: non-empty, at most 40 characters of letters, digits, _ - @ # . */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        if (tags == null) return valid;
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty() && tag.length() <= 40 && tag.matches("[\\w\\-@#.]+")) valid.add(tag);
        }
        return valid;
    }

    /**
     * The tags take effect at once and sequence is ignored; in JPush the change goes to its
     * server, and the result, carrying that sequence, reaches a JPushMessageReceiver later.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        TAGS.clear();
        if (tags != null) TAGS.addAll(tags);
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

    /**
     * As with setTags: kept at once, sequence ignored, no result callback.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** The device's registration with the push service: none, as no push server is reached. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }
}
