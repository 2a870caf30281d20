// Stand-in for JVerification's authorization page events (see JVerificationInterface: there is no page).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String msg);
}
