/*
 * The option is ignored: each startLocation answers exactly once, whereas AMap's client, unless
 * set to locate once, keeps reporting fixes.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for AMap's location client (positioning is a device, and AMap's service cannot be had here): this
 * machine has no position to give, so each startLocation answers the listener, on the main thread, with a fix
 * without an address (ERROR_CODE_FAILURE_LOCATION); stopLocation drops an answer not given yet. The privacy
 * consent calls are taken and change nothing.
 */
public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.post(new Runnable() {
            @Override
            public void run() {
                AMapLocation none = new AMapLocation("");
                none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                if (listener != null) listener.onLocationChanged(none);
            }
        });
    }

    public void stopLocation() {
        main.removeCallbacksAndMessages(null);
    }
}
