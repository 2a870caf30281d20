/*
 * Shows one of two fixed backend pages in a WebView, chosen by an int extra.
 */
package com.tornerex.yanting.ui.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.http.NetUtils;

/**
 * The user agreement (extra rule_type 0) or the privacy policy (1), as the backend serves them.
 */
public class UserAgreementActivity extends BaseActivity {
    private static final String[] RULES = {"sctv/rule/agreement.html", "sctv/rule/privacy.html"};
    @BindView(R.id.webView_h5)
    protected WebView webView;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
        // With a WebViewClient set, links followed inside the page load in this WebView rather
        // than in another app.
        webView.setWebViewClient(new WebViewClient());
        // Any value but 1, a missing extra included, gives 0, so the index never leaves RULES.
        int type = getIntent().getIntExtra("rule_type", 0) == 1 ? 1 : 0;
        webView.loadUrl(NetUtils.getBaseUrl() + RULES[type]);
    }
}
