// Stand-in for JVerification (one-key login, not served by the registry): the carrier's number check cannot be had
// here. The SIM's number is the system property jverification.phone, which only a test or a run sets; with it,
// getToken and loginAuth answer success and a login token that names that number, without it they fail.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static boolean initialized;

    public static void init(Context context) { initialized = true; }

    public static boolean isInitSuccess() { return initialized; }

    private static String phone() { return System.getProperty("jverification.phone"); }

    /**
     * Answers at once on the caller's thread and ignores timeout; JVerification's own getToken
     * works asynchronously and fails once the timeout passes.
     */
    public static void getToken(Context context, int timeout, VerifyListener listener) {
        if (phone() == null) listener.onResult(2016, "no SIM card", null);
        else listener.onResult(2000, "jv-" + phone(), null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { }

    /** There is no authorization page: the user is taken as agreeing at once. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        if (phone() == null) listener.onResult(6001, "no SIM card", null);
        else listener.onResult(6000, "jv-" + phone(), null);
    }

    public static void dismissLoginAuthActivity() { }
}
