/*
 * Shows one live-channel category: the launching Intent supplies the category id, title and type,
 * the title goes into the header, and all three are passed to the ZbChannelView_jt's loadLiveData
 * before its hint layout is made visible.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.view.ZbChannelView_jt;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;

/*
 * 直播频道二级页面直播频道分类列表列表
 */
public class JTActivityFirst extends BaseActivity {

	private String catId = "";
	private String title = "";
	private int type = 0;

	ZbChannelView_jt channelView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_act_jt_first);
		initActivity();
		// This runs after initActivity because catId, title and type are only filled from the
		// Intent inside initListeners; called earlier, it would get the empty defaults.
		channelView.loadLiveData(catId,title,type);
		channelView.setHintLayoutVisible(View.VISIBLE);

	}

	private void initActivity() {
		context = this;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		channelView = (ZbChannelView_jt) findViewById(R.id.channel);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		catId  = getIntent().getStringExtra("catId");
		title = getIntent().getStringExtra("title");
		label = title;
		type = getIntent().getIntExtra("type",0);
		headerHolder.headTitleTv.setText(title);

		LogUtils.e("cateId==" + catId);



	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
