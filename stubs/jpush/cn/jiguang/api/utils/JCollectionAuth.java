// Stand-in for JCore's JCollectionAuth (not served by the registry): records whether data collection is allowed.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    /**
     * Only stored: no call here reads it, whereas JCore holds back its data collection until the
     * flag is true.
     */
    public static void setAuth(Context context, boolean isAuth) { auth = isAuth; }
}
