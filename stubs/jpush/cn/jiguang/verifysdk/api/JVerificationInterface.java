// Stand-in for JVerification (one-key login, not served by the registry): only the start-up call; it verifies nothing.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean initialized;

    public static void init(Context context) { initialized = true; }

    public static boolean isInitSuccess() { return initialized; }
}
