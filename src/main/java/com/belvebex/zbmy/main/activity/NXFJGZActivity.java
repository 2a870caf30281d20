/*
 * Shows room rules by rendering the HTML string from the "info" extra into a TextView under the
 * title 房间规则.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

/** 房间规则 */
public class NXFJGZActivity extends  BaseActivity {

	private String info = "";
	private TextView contentView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fjsm_layout);
		loadIntentData();
	}

	private void loadIntentData() {
		context = this;
		// info must be read before initViews, which renders it immediately.
		info = getIntent().getStringExtra("info");
		initViews();
		initListeners();
	}
	
	
	
	@Override
	public void initViews() {
		super.initViews();
		contentView = (TextView) findViewById(R.id.context);
		// Html.fromHtml gets no image getter or tag handler, so only the standard tags it supports
		// are styled.
		contentView.setText(Html.fromHtml(info,null,null));
	}
	
	

	@Override
	public void initListeners() {
		super.initListeners();
		paileTitleHolder.headTitleTv.setText("房间规则");
	}

	
}
