package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry point (a share/sign-in service that cannot be had here): hands out the platform of
 * a name, whose sign-in never succeeds; no platform has developer settings here, so getDevinfo finds none.
 */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }

    public static String getDevinfo(String platform, String key) {
        return null;
    }
}
