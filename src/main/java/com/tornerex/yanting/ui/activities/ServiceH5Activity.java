/*
 * Binds the web view, sets the title from the intent, hides the title bar's edit button and loads
 * the page. The title bar's back button closes the screen, while the device back key first steps
 * back through the visited pages.
 */
package com.tornerex.yanting.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.http.NetUtils;

/**
 * A service's web page (extra ex_html, relative to the backend's base URL unless it is a full URL) under its title
 * (extra ex_title); the share button stays hidden until sharing comes.
 */
public class ServiceH5Activity extends BaseActivity {
    @BindView(R.id.webView_h5)
    protected WebView webView;
    @BindView(R.id.webView_video_full_contain)
    protected ViewGroup videoFullContainer;
    @BindView(R.id.title_top_layout_edit)
    protected CustomFontTextView share;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_service_h5);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_top_title)).setText(getIntent().getStringExtra("ex_title"));
        findViewById(R.id.title_top_layout_edit).setVisibility(View.GONE);
        // JavaScript is turned on, and a plain WebViewClient keeps followed links inside this
        // WebView instead of handing them to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlUtils.linkUrls(NetUtils.getBaseUrl(), getIntent().getStringExtra("ex_html")));
    }

    @OnClick({R.id.title_top_layout_back, R.id.title_top_layout_edit})
    public void itemClick(View view) {
        // Only the back button acts; a tap on the hidden edit button does nothing.
        if (view.getId() == R.id.title_top_layout_back) finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
