/*
 * Static lookups of device and app identity; each answers "" instead of throwing when its value
 * can't be read.
 */
package com.tornerex.yanting.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's identity for the statistics: its id, its IP address and the app's meta-data.
 */
public class DeviceIdUtil {

    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers never get null from this method.
        return id == null ? "" : id;
    }

    /**
     * The first IPv4 address that is not the loopback, or "".
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A raw address of 4 bytes marks IPv4, where IPv6 has 16; interfaces and
                    // addresses are walked in the order the platform lists them.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key missing from the meta-data gives "null" through String.valueOf, not "";
            // numbers come back as their text form.
            return info.metaData == null ? "" : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
