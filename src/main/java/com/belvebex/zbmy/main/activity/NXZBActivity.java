/*
 * Shows one category's channel data: onCreate reads the catId and title extras and puts the title
 * in the base header, and onResume hands catId to the channel view to load live data.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.view.ZbChannelView;
import com.belvebex.zbmy.yanting.R;

public class NXZBActivity extends BaseActivity {

	ZbChannelView channelView;

	private String catId = "0";

	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_act_zb_main);

		catId = getIntent().getStringExtra("catId");
		title = getIntent().getStringExtra("title");

		init();
	}

	private void init() {
		context = this;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		channelView = (ZbChannelView) findViewById(R.id.channel);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so coming back to this screen loads the
		// channel data again.
		channelView.loadLiveData(catId);
	}
}
