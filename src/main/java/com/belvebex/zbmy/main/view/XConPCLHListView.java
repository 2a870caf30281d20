/*
 * Shows one category's content as a pull-to-refresh list that loads 20 items per page. initCatID
 * sets the category and starts the first request. Pulling down restarts at page 1 with the refresh
 * callback, and pulling up asks for the next page with the load-more callback. Each request is a
 * ContentListTask whose result goes to one of two callback objects built with this view, and
 * showList binds or refreshes the adapter over conList. Tapping a row opens its detail page with
 * the current label and wCat.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class XConPCLHListView extends BaseFrameLayout {
	public String catId;//栏目ID
	Context mContext=null;
	PullToRefreshListView pullToRefreshListView = null;
	/**
	 * Page number sent with each request, counted from 1. It is reset to 1 for a new category or a
	 * pull down, and raised by one on each pull up.
	 */
	int currPage=1;
	List<ContentStruct> conList = new ArrayList<ContentStruct>();
	private ContentListAdapter conListAdapter = null;
	public boolean isLoading = false;//是否在加载
	
	public XConPCLHListView(Context context) {
		super(context);
		init(context);
	}
	
	public XConPCLHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public XConPCLHListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The layout is inflated into this view itself, so the list and the loading view are looked up
	 * in that tree. Mode.BOTH turns on both pull directions.
	 */
	private void init(Context context) {
		mContext=context;
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View view  = mInflater.inflate(R.layout.view_p_clh_conlist, this);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
		loadingView = view.findViewById(R.id.loading_view);
		
		pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new RefreshListener(pullToRefreshListView));
		pullToRefreshListView.setOnItemClickListener(new ItemClickListener());
	}
	
	/**
	 * The label and wCat are updated even during a load, but the category and page change only
	 * when no load is marked as running. A category passed in the meantime is dropped, not queued.
	 */
	public void initCatID(String catID, String columnName, String w_cat) {
		this.mLabel = columnName;
		this.wCat = w_cat;
		if (!isLoading) {//加载中时忽略新的栏目ID
			this.catId = catID;
			currPage = 1;
			showLoading(loadingView);
			loadData(conListRefreshCallBack);
		}
	}
	
	//获取相应栏目下的内容
	private void loadData(NetCallBack netCallBack){
		// Without a category no task starts and a toast reports it; currPage keeps whatever value
		// the caller set.
		if (ObjTool.isNotNull(catId)) {
			new ContentListTask(netCallBack).execute(catId, currPage, "n", 20);
		}else {
			AppTool.tsMsg(mContext, "栏目ID为空，无法获取数据");
		}
	}
	
	//填充竖向内容列表数据
	public void showList(){
		// The adapter is created once, around the conList object held at that moment. Later calls
		// only notify it, so new data must go into that same list object.
		if (conListAdapter == null) {
			conListAdapter = new ContentListAdapter(conList, mContext);
			pullToRefreshListView.setAdapter(conListAdapter);
		}
		else {
			conListAdapter.notifyDataSetChanged();
		}
	}
	
	public List<ContentStruct> getConList() {
		return conList;
	}

	public void setConList(List<ContentStruct> conList) {
		this.conList = conList;
	}

	//下拉刷新和上拉加载更多的监听器
	class RefreshListener implements OnRefreshListener2<ListView>{
		private PullToRefreshListView refreshListView;
		public RefreshListener(PullToRefreshListView listView){
			this.refreshListView = listView;
		}
		// 下拉刷新
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// The pull header's last-updated label is set to the current date and time, in
			// abbreviated form, before page 1 is fetched again.
			String label = DateUtils.formatDateTime(mContext.getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			// 更新最后刷新时间
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			// 重置列表页为1
			currPage = 1;
			// 刷新数据
			loadData(conListRefreshCallBack);
		}
		// 上拉加载
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 列表页数增加
			currPage++;
			// 加载新数据
			loadData(conListLoadMoreCallBack);
		}

	}
	
	//内容列表被点击
	class ItemClickListener implements OnItemClickListener{
		/**
		 * The position includes the refresh header, so tapping the first item gives position 1 and
		 * opens conList.get(0).
		 */
		@Override
		public void onItemClick(AdapterView<?> parent,final View view, int position, long id) {
			//跳转至内容详情页（列表头部占一个位置）
			LoginChecker.openContentDetail(mContext,conList.get(position-1),mLabel,wCat);
		}
	}

	//获取栏目内容列表回调（刷新）
	NetCallBack conListRefreshCallBack = new ConListRefreshCallBack(this);
	//获取栏目内容列表回调（加载更多）
	NetCallBack conListLoadMoreCallBack = new ConListLoadMoreCallBack(this);
}
