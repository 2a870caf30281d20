/*
 * Shows the notices list by passing category "54" and this screen's label, read from a string
 * resource, to an XConGgListView.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.view.XConGgListView;
import com.belvebex.zbmy.yanting.R;

public class GgInfoActivity extends BaseActivity{

	XConGgListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_ggxx);
		initActivity();
	}

	private void initActivity() {
		// context and label must be set before initListeners, which passes label to the list view.
		context = GgInfoActivity.this;
		label = getResources().getString(R.string.GgInfoActivity);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (XConGgListView) findViewById(R.id.x_listview);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("公告信息");
		listView.initCatID("54", label);
	}
	

	
}
