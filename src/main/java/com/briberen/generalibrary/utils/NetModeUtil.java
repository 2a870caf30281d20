/*
 * Reports the active network kind as one of three int codes.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetModeUtil {
    public static final int NONE = -1;
    public static final int MOBILE = 0;
    public static final int WIFI = 1;

    /**
     * -1 without a connection, 1 on Wi-Fi, 0 on any other (mobile) network.
     */
    public static int GetNetype(Context context) {
        // A null context counts as having no network.
        if (context == null) return NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NONE.
        if (info == null || !info.isConnected()) return NONE;
        // Every connected type other than Wi-Fi, Ethernet included, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
