// Stand-in for ShareSDK (share service, not served by the registry): platform settings are read from the manifest
// meta-data "<platform>.<key>" when present.
package cn.sharesdk.framework;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;


public class ShareSDK {
    public static String getDevinfo(String platform, String key) {
        try {
            android.content.Context context = com.blankj.utilcode.util.Utils.getApp();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(platform + "." + key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
