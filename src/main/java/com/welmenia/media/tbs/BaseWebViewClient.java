/*
 * Forwards page start and finish to the one listener set by registerWebViewLifeCircle, after the
 * superclass has handled them; a later registration replaces the earlier one, and with none the
 * events reach only the superclass.
 */
package com.welmenia.media.tbs;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web view client of a DWebView: passes the page's start and finish to the registered listener.
 */
public class BaseWebViewClient extends WebViewClient {
    private WebViewLifeCircleListener mListener;

    public void registerWebViewLifeCircle(WebViewLifeCircleListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mListener != null) mListener.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mListener != null) mListener.onPageFinished(url);
    }
}
