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

	// The chosen picture goes up through the fragment's upload and reaches the page through its script; the
	// page's request is answered at once, else its next chooser request waits for that answer.
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		if (uploadMsg != null) uploadMsg.onReceiveValue(null);
		host.showPicPicker();
	}
}
