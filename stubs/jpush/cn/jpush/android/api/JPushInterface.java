// Stand-in for JPush's JPushInterface (push service, not served by the registry): keeps the push state in memory
// so the app's push setup runs; it receives no pushes.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debug;
    private static boolean stopped = true;
    private static String channel;
    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static void setDebugMode(boolean debugMode) { debug = debugMode; }

    public static void init(Context context) { stopped = false; }

    public static void setChannel(Context context, String name) { channel = name; }

    /** Keeps the tags a push tag may hold: non-empty, at most 40 characters of letters, digits, _ - @ # . */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        if (tags == null) return valid;
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty() && tag.length() <= 40 && tag.matches("[\\w\\-@#.]+")) valid.add(tag);
        }
        return valid;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        TAGS.clear();
        if (tags != null) TAGS.addAll(tags);
    }

    public static boolean isPushStopped(Context context) { return stopped; }

    public static void resumePush(Context context) { stopped = false; }
}
