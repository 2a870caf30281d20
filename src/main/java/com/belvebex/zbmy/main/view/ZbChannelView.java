/*
 * Shows live channels as a category menu above a list of live items. loadLiveData runs
 * LiveListTask, and its result goes to a CatConListCallBack built with this view. fillLiveData
 * builds the menu from liveList and shows the items of the category at currPos. Picking another
 * menu entry replaces the list adapter with one for that category.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.LiveListAdapter;
import com.belvebex.zbmy.main.loader.LiveListTask;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

public class ZbChannelView extends BaseFrameLayout implements ColumnItemViewChannelCat.OnItemSelectedListener{

	ColumnItemViewChannelCat catMenu;
	ListView conListView;
	
	ArrayList<LiveStruct> liveList = null;
	
	/**
	 * Index into liveList of the selected category; it starts at 0.
	 */
	int currPos;
	LiveListAdapter conListAdapter;
	/**
	 * Server-adjusted current time in seconds, set by loadLiveData.
	 */
	private long time = 0L;

	public ZbChannelView(Context context) {
		super(context);
		init(context);
	}
	
	public ZbChannelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ZbChannelView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	/** 初始化view数据**/
	private void init(Context context) {
		this.context = context;
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.widget_zb_channel_view, this);

		catMenu = (ColumnItemViewChannelCat) view.findViewById(R.id.columnItemView);
		conListView = (ListView) view.findViewById(R.id.channel_lv);
		loadingView = view.findViewById(R.id.loading_view);
		this.mLabel = "直播";
	}

	public void loadLiveData(String screenSize) {
		// When data for the selected category is present, a new request is made only after its
		// first item's timeout has passed. If any level of that data is missing, the list is
		// always fetched.
		if (ObjTool.isNotNull(liveList) && ObjTool.isNotNull(liveList.get(currPos)) && ObjTool.isNotNull(liveList.get(currPos).liveList) && ObjTool.isNotNull(liveList.get(currPos).liveList.get(0)) ) {
			// Converted to seconds to match timeout: device milliseconds / 1000 plus the server
			// offset. For example, 5,000,500 ms with an offset of 3 gives 5,003.
			time = (System.currentTimeMillis()/1000) + ServerTime.getOffset() ;
			if(time > liveList.get(currPos).liveList.get(0).timeout){
				showLoading(loadingView);
				new LiveListTask(catConListCallBack).execute(screenSize);
			}
		}else {
			showLoading(loadingView);
			new LiveListTask(catConListCallBack).execute(screenSize);
		}
	}



	/**填充频道初始化数据**/
	void  fillLiveData(){
		if (ObjTool.isNotNull(liveList)) {
			catMenu.setVisibility(View.VISIBLE);
			// The dp30 pixel value is turned back into dp, the unit initColumn takes.
			catMenu.initColumn(liveList, DensityUtil.pxToDp(context,context.getResources().getDimensionPixelOffset(R.dimen.dp30)), this);
			updateConListData();
		}else {
			AppTool.tsMsg(context, "频道分类列表无数据");
		}
	}
	
	/**填充频道列表数据**/
	private void updateConListData() {
		// The menu scrolls to currPos before the list is rebuilt. A category with no items gets a
		// toast and no new adapter.
		catMenu.slidingAround(currPos);
		if (ObjTool.isNotNull(liveList.get(currPos).liveList)) {
			conListAdapter = new LiveListAdapter(liveList.get(currPos).liveList, context);
			conListView.setAdapter(conListAdapter);
			conListView.setDivider(getResources().getDrawable(R.drawable.tv_list_line));     
		    conListView.setDividerHeight(1);
			conListView.setOnItemClickListener(new LiveItemClickListener(this));
		}else {
			AppTool.tsMsg(context, "栏目下无数据");
		}
	}



	@Override
	public void onItemSelected(View v, LiveStruct cat, int position) {
		// Reselecting the current entry does nothing. A new entry clears the list first, so the
		// old category's items are not shown while the new adapter is being set.
		if (this.currPos != position) {//选择不同点击项才重新填充栏目列表
			conListView.setAdapter(null);
			this.currPos = position;
			updateConListData();//刷新栏目列表UI
		}
	}

	//获取频道分类列表回调（刷新）
	NetCallBack catConListCallBack = new CatConListCallBack(this);

}
