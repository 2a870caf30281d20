/*
 * Shows the live radio channels of one category. It reads "title" and "catId" from the launching
 * intent and puts the title in the header bar. Every onResume asks AudioChannelView to load that
 * category's live data, so returning to the screen reloads the list.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.os.Bundle;

import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.view.AudioChannelView;
import com.belvebex.zbmy.yanting.R;

public class AudioLiveListActivity extends BaseActivity {

	private String title = "";
	private String catId = "";

	private AudioChannelView channelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_live);
		init();
	}

	private void init() {
		context = this;
		title = getIntent().getStringExtra("title");
		catId = getIntent().getStringExtra("catId");
		label = title;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		channelView = (AudioChannelView) findViewById(R.id.audioChannelView);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		channelView.loadLiveData(catId);
	}
}
