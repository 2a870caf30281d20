/*
 * Shows the page named by the "url" intent extra in a WebView with a progress bar. onCreate finds
 * the views, reads the URL in initListeners and then loads it in initWebView, so both the URL and
 * the WebView are ready before loading starts. Links stay inside the same view, script alerts and
 * confirms become native dialogs, and Back steps through page history before falling to the
 * default handling.
 */
package com.belvebex.zbmy.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belvebex.zbmy.yanting.R;

public class WeiBoActivity extends BaseActivity {

	private String url;

	ProgressBar progressBar;
	
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_personal);
		initViews();
		initListeners();
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		//加载需要显示的网页
		webView.loadUrl(url);
		//设置支持缩放
		webView.getSettings().setSupportZoom(true);
		//启用内置缩放装置
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		// With caching off, every load fetches the page from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new WebViewClient() { 
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url); 
				return true; 
			}
		}); 

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Each progress update moves the bar and makes sure it is visible.
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				// The dialogs cannot be cancelled, so the pending script alert or confirm is
				// always answered by one of their buttons.
				new AlertDialog.Builder(WeiBoActivity.this)
				.setTitle("ExampleTV")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.confirm();
					}
				})
				.setCancelable(false)
				.create()
				.show();
				return true;
			};

			@Override
			public boolean onJsConfirm(WebView view, String url,
					String message, final JsResult result) {
				new AlertDialog.Builder(WeiBoActivity.this)
				.setTitle("ExampleTV")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.confirm();
					}
				})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.cancel();
					}
				})
				.setCancelable(false)
				.create()
				.show();
				return true;
			};

			@Override
			public boolean onJsPrompt(WebView view, String url,
					String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

		});

	} 

	@Override
	protected void initListeners() {
		super.initListeners();
		// getExtras() must be non-null here. The url read here is used by initWebView, which
		// onCreate calls after this method.
		url = getIntent().getExtras().getString("url");
		//隐藏标题
		headerHolder.headTitleTv.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void initViews() {
		super.initViews();
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
