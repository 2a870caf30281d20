/*
 * One listener receives both bridge traffic and page loading; BaseWebViewClient calls the two page
 * methods, each with the page's url.
 */
package com.welmenia.media.tbs;

import android.graphics.Bitmap;

/**
 * What a web container hears from its page: the JS bridge's calls and events, and the page's load.
 */
public interface WebViewLifeCircleListener {
    void onJsCallNative(JsCallParam param);

    void onJsEvent(JsEventParam param);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);
}
