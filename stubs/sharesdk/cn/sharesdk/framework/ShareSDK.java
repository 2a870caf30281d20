package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's entry point (a share/sign-in service that cannot be had here): hands out the platform of
 * a name; no platform has developer settings here, so getDevinfo finds none.
 */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static String getDevinfo(String platform, String key) {
        return null;
    }
}
