/*
 * Reuses the web page activity for callers that pass the address under mUrl instead of webUrl.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

/**
 * 网页（WebInnerOpenActivity），地址在 mUrl 里
 */
public class WebContain extends WebInnerOpenActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before super.onCreate, so the webUrl extra is already in place when the
		// parent's creation runs.
		getIntent().putExtra("webUrl", getIntent().getStringExtra("mUrl"));
		super.onCreate(savedInstanceState);
	}
}
