package com.mob;

import android.content.Context;

/**
 * Plain stand-in for MobSDK (the ShareSDK core, a share/sign-in service that cannot be had here): it keeps the
 * application context that init hands it and the user's privacy grant.
 */
public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
