/*
 * Shows the mall's web pages in the screen's web view: subclasses name that view and load the
 * first page, and back steps through the view's history before the screen closes.
 */
package com.tornerex.yanting.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerex.yanting.base.BaseActivity;

/**
 * A page of the points mall: the screen's web view (getWevViewId) shows the mall's pages, with their scripts, and
 * keeps the links they open; back goes back in them first.
 */
public abstract class BaseIntegralWebActivity extends BaseActivity {
    protected WebView webView;

    protected abstract int getWevViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWevViewId must name a view in the layout already set when super.onCreate returns, or
        // webView stays null and the next line throws.
        webView = findViewById(getWevViewId());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
