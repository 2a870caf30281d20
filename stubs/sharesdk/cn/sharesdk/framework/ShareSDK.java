package cn.sharesdk.framework;

import android.content.Context;

/**
 * Plain stand-in for ShareSDK (third-party share and sign-in, a service that cannot be had here): platforms can be
 * looked up by name; their authorisation never succeeds.
 */
public class ShareSDK {
    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
