/*
 * Shows the child categories of the "catId" intent extra as tabs over a ViewPager of
 * XConPCLHListView pages, with the "title" extra as header and label. Categories load on resume
 * while loaded is false. When a page is swiped to or a tab is clicked, that page's list is pointed
 * at its category id under a key built from the label and the category name. pageViews and
 * categories must stay index-aligned, because both listeners look up the same position in each.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UHActivity extends BaseActivity {
	ColumnItemView columnView = null;
	// 展示各个选项卡页面的ViewPager
	private ViewPager viewPager = null;

	List<View> pageViews = null;
	private ViewPagerAdapter pagerAdapter = null;

	boolean loaded = false;

	List<CategoryStruct> categories = new ArrayList<CategoryStruct>(); // 所有栏目

	private String catId = "";

	private String title = "";

	NetCallBack loadCallBack;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_jrcd_new);
		title = getIntent().getStringExtra("title");
		catId = getIntent().getStringExtra("catId");

		// label feeds pageKey, so every page key begins with this title.
		this.label = title;

		// Created before initPage, so loadCategories always has a callback.
		this.loadCallBack = new ColumnListCallBack(this);
		initPage();
	}

	private void initPage() {
		this.context = this;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();

		columnView = (ColumnItemView) findViewById(R.id.columnItemView);

		viewPager = (ViewPager) findViewById(R.id.vpViewPager);


	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headTitleTv.setText(this.title);
		// Starts empty; the pages are added later and attached through refreshPager.
		pageViews = new ArrayList<View>();

		viewPager.setOnPageChangeListener(new ColumnPageChangeListener());
	}

	private void loadCategories() {
		showLoading();
		// Asks only for the id, name, children and path fields.
		new CategoryListTask(loadCallBack).execute(catId, "catid,catname,child,full_path");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetches again on every resume for as long as loaded stays false.
		if(!loaded) {
			LogUtils.i("TabDjActivity刷新了栏目");
			loadCategories();
		}

	}


	// 列表滑动左右翻页
	public class ColumnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			LogUtils.e("jrcd:" + position);
			columnView.slidingAround(position);

			CategoryStruct cat=categories.get(position);
			// The cast assumes that every page view is an XConPCLHListView; any other view type
			// throws ClassCastException.
			XConPCLHListView clv = (XConPCLHListView) pagerAdapter.getPageView(position);
			String osName = pageKey(cat.getCatname());
			clv.initCatID(cat.getCatid(),osName,"列表查看");

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}



	final void refreshPager() {
		if (pagerAdapter == null) {
			pagerAdapter = new ViewPagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
		} else {
			pagerAdapter.refresh();
		}
	}


	/**
	 * Joins label and category name with an underscore. For example, label "A" and name "B" give
	 * "A_B".
	 */
	final String pageKey(String catName) {
		return label + "_" + catName;
	}

	public class UHColumnSelectListener implements ColumnItemView.OnItemSelectedListener {

		@Override
		public void onItemSelected(View v, CategoryStruct cat, int position) {
			LogUtils.e("jrcd+:" + position);
			// If position differs from the current page, ViewPager also fires onPageSelected,
			// which makes the same initCatID call.
			viewPager.setCurrentItem(position);
			CategoryStruct tc = categories.get(position);
			XConPCLHListView clv = (XConPCLHListView) pagerAdapter.getPageView(position);
			clv.initCatID(tc.getCatid(), pageKey(tc.getCatname()),"列表查看");
		}
	}

}
