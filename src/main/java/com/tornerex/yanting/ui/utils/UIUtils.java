/*
 * Static helpers over the platform's ActivityManager and PackageManager, plus a count formatter;
 * none keeps state between calls.
 */
package com.tornerex.yanting.ui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The app's state and version as the screens show or check them.
 */
public class UIUtils {

    /**
     * 1 when the app's process runs in the background (no screen of it can be seen), else 0.
     */
    public static int isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager or a process list the answer falls back to 0, as if in the
        // foreground.
        if (am == null || am.getRunningAppProcesses() == null) return 0;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.processName.equals(context.getPackageName())) {
                // Importance values grow as a process matters less, so a process at or past the
                // cached level counts as background, while a foreground or visible one answers 0.
                return info.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED ? 1 : 0;
            }
        }
        return 0;
    }

    /**
     * A count of readings as a list shows it: as it is below ten thousand, else in 万 with one decimal.
     */
    public static String getReadingNumber(int count) {
        // Example: 12345 becomes 1.2345 in units of 万 and prints as "1.2万"; 9999 stays "9999".
        return count < 10000 ? String.valueOf(count) : String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
