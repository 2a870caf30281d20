/*
 * Two static helpers for drawing under the status bar: one sets the window's translucent-status
 * flag, the other reads the bar's height.
 */
package com.tornerex.yanting.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * The status bar: made translucent so that a screen draws under it, and its height.
 */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        // The flag exists from KitKat on; older systems are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is found by name; if it is missing, the height is 0, else it is in
        // pixels.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
