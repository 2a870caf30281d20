/*
 * Receives raw strings from the page and routes them by prefix to the lifecycle listener on the
 * main thread; strings with neither prefix are ignored.
 */
package com.welmenia.media.tbs;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsInterface {

    private final DWebView mWebView;
    private final WebViewLifeCircleListener mWebViewLifeCircle;

    public JsInterface(DWebView webView, WebViewLifeCircleListener webViewLifeCircle) {
        this.mWebView = webView;
        this.mWebViewLifeCircle = webViewLifeCircle;
    }

    @JavascriptInterface
    public void onInvoke(String jsonStr) {
        if (jsonStr.startsWith("#js_invoke#")) {
            //操作原生
            Log.d(Config.TAG, "【JsCallNative】" + jsonStr);
            // 11 is the length of the #js_invoke# prefix, leaving only the JSON body; the #js_on#
            // branch strips 7 characters the same way.
            JsCallParam param = JsCallParam.fromJson(jsonStr.substring(11));
            if (mWebViewLifeCircle != null && mWebView != null) {
                // Dispatch is moved to the main thread because bridge calls can arrive on another
                // thread.
                mWebView.runOnMainThread(() -> mWebViewLifeCircle.onJsCallNative(param));
            }
        } else if (jsonStr.startsWith("#js_on#")) {
            //监听事件
            Log.d(Config.TAG, "【JsCallNative】" + jsonStr);
            JsEventParam param = JsEventParam.fromJson(jsonStr.substring(7), JsEventParam.class);
            if (mWebViewLifeCircle != null && mWebView != null) {
                mWebView.runOnMainThread(() -> mWebViewLifeCircle.onJsEvent(param));
            }
        }
    }
}
