/*
 * Opens the page from pageUrl in a script-enabled web view under the title from the extra. The
 * title's back button closes the screen, while system back goes back in the page history first.
 */
package com.tornerex.yanting.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.http.NetUtils;

/**
 * A web page (extra ex_html, relative to the backend's base URL unless it is a full URL) under its title
 * (extra ex_title).
 */
public class H5NormalActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_h5);
        ((TextView) findViewById(R.id.h5_title)).setText(getIntent().getStringExtra("ex_title"));
        findViewById(R.id.h5_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.h5_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open in this view rather than leaving the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    /**
     * Subclasses may override this to load another address.
     */
    protected String pageUrl() {
        return UrlUtils.linkUrls(NetUtils.getBaseUrl(), getIntent().getStringExtra("ex_html"));
    }

    @Override
    public void onBackPressed() {
        // The null check lets back still close the screen if the web view was never set.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
