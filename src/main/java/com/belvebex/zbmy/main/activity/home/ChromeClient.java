/*
 * Routes the forum WebView's file input to the host fragment's picture picker.
 */
package com.belvebex.zbmy.main.activity.home;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 论坛网页的 WebChromeClient：网页的文件框打开选图弹窗
 */
public class ChromeClient extends WebChromeClient {
	private final BbsFragment host;

	public ChromeClient(BbsFragment host) {
		this.host = host;
	}

	/**
	 * This is not an override of the public WebChromeClient API; some older WebView versions call
	 * a method with this signature when a file input is tapped.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		host.showPicPicker();
	}
}
