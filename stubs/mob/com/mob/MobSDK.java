// Stand-in for Mob's MobSDK core (share/login services, not served by the registry): keeps the privacy grant.
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) { policyGranted = granted; }
}
