// Stand-in for the YouZan shop SDK (not served by the registry): keeps the shop's client id and the privacy grant;
// a login gives the user a token of this client (no shop server is reached), which the shop's browser takes as a cookie.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static String clientId;
    private static boolean policyGranted;

    public static void init(Context context, String id, String appKey) { clientId = id; }

    public static void setPolicyGranted(boolean granted) { policyGranted = granted; }

    /** Ready once initialised and the privacy policy is granted. */
    public static boolean isReady() { return clientId != null && policyGranted; }

    /** A token for the user once the SDK is ready; without a ready SDK or a user the login fails. */
    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender, YzLoginCallback callback) {
        if (!isReady() || userId == null || userId.isEmpty()) {
            callback.onFail(isReady() ? "no user" : "YouzanSDK is not ready");
            return;
        }
        // The token is put together locally from the client id and the user id, while the real
        // SDK's login gets its token from YouZan's servers.
        callback.onSuccess(new YouzanToken(clientId + ":" + userId, "yz_open_user_" + clientId, userId));
    }

    /** Nothing is kept here: the next shop page asks for its user again. */
    public static void userLogout(Context context) { }
}
