// Stand-in for the YouZan SDK's login callback (not served by the registry).
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String message);
}
