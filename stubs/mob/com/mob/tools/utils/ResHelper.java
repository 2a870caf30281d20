package com.mob.tools.utils;

import android.content.Context;

/**
 * Stand-in for MobSDK's ResHelper (not served): the id of the app's string resource of a name, 0 when it has none.
 */
public class ResHelper {
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
