/*
 * Base for one named native function callable from the page. accept handles the call and returns
 * true when the name matches. It also returns true, without handling, for a null or invalid param.
 */
package com.welmenia.media.tbs;

import android.text.TextUtils;
import android.util.Log;

public abstract class JsApi {

    private static final String TAG = "JsApi";

    public boolean accept(DWebView webView, JsCallParam param) {
        if (param == null || !param.isValid()) {
            Log.e(Config.TAG, "【JsCallNative】js call native param is not valid ");
            return true;
        }

        if (!TextUtils.equals(method(), param.funcName)) {
            return false;
        }
        handle(webView, param);
        return true;
    }

    public abstract String method();

    public abstract void handle(DWebView webView, JsCallParam param);
}
