package com.mob;

import android.content.Context;

/**
 * Plain stand-in for MobSDK (the ShareSDK core, a share/sign-in service that cannot be had here): it keeps the
 * application context that init hands it.
 */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
