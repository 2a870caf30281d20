// Stand-in for the YouZan shop SDK (not served by the registry): keeps the shop's client id and the privacy grant;
// no shop is opened.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static String clientId;
    private static boolean policyGranted;

    public static void init(Context context, String id, String appKey) { clientId = id; }

    public static void setPolicyGranted(boolean granted) { policyGranted = granted; }

    /** Ready once initialised and the privacy policy is granted. */
    public static boolean isReady() { return clientId != null && policyGranted; }

    public static void userLogout(Context context) { }
}
