/*
 * Shows the user's prizes as two swipeable pages under a two-tab column bar, keeping the tab and
 * the page in step. onCreate sets up the header, then initColumn fills the shared categories and
 * pages lists and hands pages to a ViewPagerAdapter. Tab taps go through ColumnSelectListener and
 * swipes through PageChangeListener, and both end in refreshPage for the new index. onResume
 * refreshes whichever page is showing, so its list is reloaded each time the screen returns.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XAwardDoneListView;
import com.belvebex.zbmy.main.view.XAwardUnDoneListView;
import com.belvebex.zbmy.yanting.R;

import java.util.ArrayList;
import java.util.List;

public class NXUserAwardActivity extends BaseActivity {
	
	private ColumnItemView columnView = null;
	private ViewPager viewPager = null;
	private List<View> pages = null;
	private ViewPagerAdapter pagerAdapter = null;
	private boolean initialized = false;
	
	/**
	 * Tab entries in display order; tab i must match page i in pages, because a tab's position is
	 * used directly as the pager index.
	 */
	private List<CategoryStruct> categories = new ArrayList<CategoryStruct>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_award);
		initActivity();
	}
	
	private void initActivity(){
		context = this ;
		label = getResources().getString(R.string.NXUserAwardActivity);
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
	public void initListeners(){
		super.initListeners();		
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setVisibility(View.INVISIBLE);
		headerHolder.headTitleTv.setText("我的奖品");
		// pages must exist before initColumn adds to it, so this allocation has to stay ahead of
		// that call.
		pages = new ArrayList<View>();
		viewPager.setOnPageChangeListener(new PageChangeListener());
		initColumn();
	}	
	
	private void initColumn(){
			
		categories.add(new CategoryStruct( "1", "已确定"));
		categories.add(new CategoryStruct( "2", "未确定"));
			
		// The dp30 dimension is read in pixels and converted back with DensityUtil.px2dip before
		// it is passed as the column size.
		columnView.initColumn(categories,DensityUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.dp30)),
				new ColumnSelectListener());
		
		XAwardUnDoneListView donelistview = new XAwardUnDoneListView(context);
		XAwardDoneListView undonelistview = new XAwardDoneListView(context);
		
		donelistview.initCatID();
		undonelistview.initCatID();
		// Page 0 is the XAwardDoneListView and page 1 the XAwardUnDoneListView, pairing with the
		// 已确定 and 未确定 tabs; refreshPage casts by this order.
		pages.add(undonelistview);
		pages.add(donelistview);
		
		initAdapter();		
	}
	
	private void initAdapter(){			
		// Creates the adapter only once; a later call just notifies the existing adapter that
		// pages changed.
		if(pagerAdapter == null){
			pagerAdapter = new ViewPagerAdapter(pages);
			viewPager.setAdapter(pagerAdapter);
		}else{
			pagerAdapter.notifyDataSetChanged();
		}		
	}
	
	/**
	 * 刷新当前的列表
	 */
	private void refreshCurrentPage(){
		if(pagerAdapter!=null)
			refreshPage(viewPager.getCurrentItem());	
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshCurrentPage();
	}
	
	/**
	 * 根据所给的索引刷新列表
	 * @param position 列表索引
	 */
	private void refreshPage(int position){
		// Any index other than 0 is treated as the XAwardUnDoneListView page; for example, index 1
		// is cast to that type and its initCatID is called.
		if(position == 0){
			XAwardDoneListView adaView = (XAwardDoneListView)pagerAdapter.getPageView(position);
			adaView.initCatID();	
		} else{
			XAwardUnDoneListView adaView = (XAwardUnDoneListView)pagerAdapter.getPageView(position);
			adaView.initCatID();
		}		
	}
	
	/**
	 * 点击参数菜单切换事件
	 */
	@SuppressWarnings("rawtypes")
	public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener{
		@Override
		public void onItemSelected(View columnItem, CategoryStruct column,
				int position) {	
			viewPager.setCurrentItem(position);			
			refreshPage(position);
		}
	}	
	
	
	/**
	 * ViewPager 页面切换事件，同步设置参数菜单
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) { }

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) { }

		@Override
		public void onPageSelected(int index) {
			columnView.slidingAround(index);
			refreshPage(index);	
		}
	}	


}
