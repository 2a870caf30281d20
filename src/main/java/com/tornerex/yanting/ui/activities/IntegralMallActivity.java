/*
 * The page loads only after the base class has prepared the web view, since super.onCreate sets
 * webView. The address is built from the mall host and the extra path, with the user's values
 * appended as encoded query parameters. Its own client then catches goods links before they load.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FUsers;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

/**
 * A page of the points mall for the logged-in user (his phone number and token go with it): its path on the mall's
 * host (extra ex_url: the mall's home, sign-in or points) under its title (ex_title). A goods' link (its page with
 * its data address, "?gjson=") opens the goods in CommodityDetailActivity.
 */
public class IntegralMallActivity extends BaseIntegralWebActivity {

    public static void StartThis(Context context, String path, String title) {
        context.startActivity(new Intent(context, IntegralMallActivity.class).putExtra("ex_url", path).putExtra("ex_title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(getIntent().getStringExtra("ex_title"));
        // Replaces the base class's plain client, so links without the parameter still open in
        // this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String dataUrl = Uri.parse(url).getQueryParameter("gjson");
                if (dataUrl == null) return false;
                // For goods.html?gjson=d1 the goods page is goods.html and its data address is d1;
                // a '?' is always there once the parameter was found.
                CommodityDetailActivity.StartThis(IntegralMallActivity.this, url.substring(0, url.indexOf('?')), dataUrl);
                return true;
            }
        });
        // Needs a logged-in user, since both values below are read from it without a check.
        FUsers user = UserManager.getInstance().getUser();
        loadUrl(Uri.parse(NetUtils.getMallHost() + getIntent().getStringExtra("ex_url")).buildUpon()
                .appendQueryParameter("userId", user.getPhoneNumber()).appendQueryParameter("token", user.getToken()).build().toString());
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_integral_mall);
    }

    @Override
    protected int getWevViewId() {
        return R.id.integral_mall_web;
    }
}
