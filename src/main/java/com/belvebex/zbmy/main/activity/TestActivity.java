/*
 * Screen hosting an XConPListView: it reads the "title" and "catId" intent extras, shows the title
 * in the header with the back view visible, and passes the category id, label and title to the
 * list through initCatID.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.view.XConPListView;
import com.belvebex.zbmy.yanting.R;

public class TestActivity extends BaseActivity {

	XConPListView listView = null;
	private String catId = "";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_test);
		init();
	}

	/**
	 * 初始化
	 * 
	 */
	private void init() {
		context = this;
		title = getIntent().getStringExtra("title");
		catId = getIntent().getStringExtra("catId");
		// label is set from title before initListeners runs, because initListeners hands it to the
		// list view.
		label = title;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (XConPListView) this.findViewById(R.id.xConPListView);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headTitleTv.setText(title);
		listView.initCatID(catId, label, title);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
