/*
 * Shows a column's content in one of three styles chosen by showtype. Style 0 hands the column to
 * XHomeViewNew, style 1 is a list fed by CachedContentListTask, and any other value is a plain
 * list fed by ContentListTask with pulling turned off. Before any request, getLocData reads the
 * column's last update time and its cached text from files. The cached items are painted at once,
 * and their age decides whether to refetch. Loaded items go into conList, which showList wraps in
 * a ContentPagedAdapter; pulling down or up reruns loadData with the refresh or load-more
 * callback. Tapping a row opens its detail and then updates its hit count.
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
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.main.adapter.ContentPagedAdapter;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.CachedContentListTask;
import com.belvebex.zbmy.main.loader.ContentDetailTask;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.common.LocalTimeCache;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.util.common.SwitchTypeChecker;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页版本
 */
public class XConPListView extends BaseFrameLayout {
	public String catId; //栏目ID
	/**
	 * Age in milliseconds of the column's cached data, computed in getLocData. The reload limit it
	 * is checked against is 30 * 60 * 1000 = 1,800,000.
	 */
	private long hisTime ;//上次缓存时间差
	Context mContext=null;
	PullToRefreshListView pullToRefreshListView = null;
	int currPage=1;
	List<ContentStruct> conList = new ArrayList<ContentStruct>();
	ContentPagedAdapter conListAdapter = null;
	public boolean isLoading = false; //是否在加载

	public XConPListView(Context context) {
		super(context);
		init(context);
	}
	
	public XConPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public XConPListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext=context;
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View view  = mInflater.inflate(R.layout.view_p_conlist, this);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
		// This loading view holds the time text that getLocData fills, so it must be found before
		// any initCatID call.
		loadingView = view.findViewById(R.id.loading_view_gengxing);
		time = (TextView) loadingView.findViewById(R.id.time);
		homeViewNew = (XHomeViewNew)view.findViewById(R.id.homeViewNew);
		pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new RefreshListener(pullToRefreshListView));
		pullToRefreshListView.setOnItemClickListener(new ItemClickListener());
	}
	
	/**
	 * Menu index from the last five-argument initCatID call; it starts at 2.
	 */
	private int index = 2;
	/**
	 * Raw cached text for the column, read from CACHE_PATH + catId and parsed by loadData or
	 * loadData2.
	 */
	private String str = "";
	private String strTime = "";
	private TextView time = null;
	/**
	 * The method goes ahead when no load is marked as running, or when one is but the cache is
	 * older than half an hour. For showtype 0 it hides this list and hands the column to
	 * homeViewNew, passing switch_type in its gallery id slot and an empty uuid, so the gallery
	 * task path is taken there.
	 */
	public void initCatID(String catID, String columnName, String w_cat, int showtype, String switch_type) {
		this.wCat = w_cat;
		this.mLabel = columnName;
		this.catId = catID;
		this.index = showtype;  //菜单下标
		//读取缓存
		getLocData();
		// getLocData has just run, so hisTime here reflects the time stored for this catId.
		if (!isLoading || hisTime > 30 * 60 * 1000) {  //超过半个小时加载新数据
			 if (showtype == 0) { //首页样式
				 loadingView.setVisibility(View.GONE);
				 homeViewNew.setVisibility(View.VISIBLE);
				 // The home view reloads only if it has not been pull-refreshed yet, or if its
				 // data is stale by the same 30-minute rule.
				 if(!homeViewNew.isPullFresh ||hisTime > 30 * 60 * 1000)
					homeViewNew.loadData(catID, switch_type, wCat, mLabel,"");
				 pullToRefreshListView.setVisibility(View.GONE);
			 }else if (showtype == 1) { //栏目有缓存 栏目带更新时间
				homeViewNew.setVisibility(View.GONE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				showLoading(loadingView);
				loadData2(conListRefreshCallBack);
			 }else {
				//逻辑列表样式
				 	homeViewNew.setVisibility(View.GONE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					showLoading(loadingView);
					// Mode.DISABLED turns off both pull directions, so this style shows a single
					// page.
					pullToRefreshListView.setMode(Mode.DISABLED);
					loadData(conListRefreshCallBack);
			}

		}
	}

	/**
	 * Short form without showtype. It takes the plain-list path and hides homeViewNew, but leaves
	 * the pull mode and the list's visibility as they were.
	 */
	public void initCatID(String catID, String columnName, String w_cat) {
		this.wCat = w_cat;
		this.mLabel = columnName;
		this.catId = catID;
		//读取缓存
		getLocData();
		if (!isLoading || hisTime > 30 * 60 * 1000) {  //超过半个小时加载新数据
			homeViewNew.setVisibility(View.GONE);
			showLoading(loadingView);
			loadData(conListRefreshCallBack);
		}
	}

	private void getLocData() {
		strTime = ObjTool.isNotNull( LocalTimeCache.get(catId) )? LocalTimeCache.get(catId) : ""+ ServerTime.getServerTime();
		// The device time plus the server offset, scaled by 1000 into milliseconds, minus the
		// stored time. For example, now 10,000,000 ms, offset 5 and stored 8,000,000 give
		// 2,005,000 ms, which is past the 1,800,000 limit.
		hisTime = System.currentTimeMillis() + ServerTime.getOffset()*1000L - StringTool.strIntoLong(strTime);  //缓存时间差
		time.setText(StringTool.getStandardDate(strTime)+"更新");
		str = FileTool.readFile(AppConstants.CACHE_PATH + catId);
	}

	//获取相应栏目下的内容
	private void loadData2(NetCallBack netCallBack){
		// When the stored text yields a non-null list, it replaces conList in place and is shown
		// at once; the network request still follows.
		List<ContentStruct> conList2 = new CachedContentListTask().loadCache(str);
		if (ObjTool.isNotNull(conList2)) {
			conList.clear();
			conList.addAll(conList2);
			//填充数据到UI
			showList(conList);
		}
		if (ObjTool.isNotNull(catId)) {
			// The cached task is started with "2" and the current page, and its result goes to the
			// given callback.
			new CachedContentListTask(netCallBack).execute("2",currPage);
		}else {
			AppTool.tsMsg(mContext, "栏目ID为空，无法获取数据");
		}
	}

	//获取相应栏目下的内容
	private void loadData(NetCallBack netCallBack){
		List<ContentStruct> conList2 = new ContentListTask().loadCache(str);
		if (ObjTool.isNotNull(conList2)) {
			conList.clear();
			conList.addAll(conList2);
			//填充数据到UI
			showList(conList);
			// Emptying str keeps the same cached text from being parsed again on later pulls.
			str = "";
		}
		if (ObjTool.isNotNull(catId)) {
			// Asks for 20 items per page, the same size as the other list views use.
			new ContentListTask(netCallBack).execute(catId, currPage, "n", 20);
		}else {
			AppTool.tsMsg(mContext, "栏目ID为空，无法获取数据");
		}
	}
	
	//填充竖向内容列表数据
	public void showList(List<ContentStruct> conList){
		// The adapter is built once, from the list given on the first call; after that only
		// notifyDataSetChanged runs. The list must therefore be changed in place, as loadData does
		// with clear and addAll.
		if (conListAdapter == null) {
			conListAdapter = new ContentPagedAdapter(conList, mContext);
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
		@Override
		public void onItemClick(AdapterView<?> parent,final View view, int position, long id) {
			// The row position includes the refresh header, so the conList index is position - 1.
			ContentStruct content = conList.get(position-1);
			//跳转至内容详情页
			LoginChecker.openContentDetail(mContext,content, mLabel,wCat);
			// For switch types that SwitchTypeChecker accepts, the hit count is raised locally and
			// the list is redrawn. For other types, a detail request is sent with the category,
			// item id and current user id, and ContentDetailCallBack receives the tapped item.
			if (SwitchTypeChecker.check(content.getSwitch_type())) {
				content.hits = content.hits + 1;
				conListAdapter.notifyDataSetChanged();
			}else {
				new ContentDetailTask(new ContentDetailCallBack(this, content)).execute(content.getCatid(),content.getId(), UserSession.getUserId());
			}
		}

	}

	//获取栏目内容列表回调（刷新）
	NetCallBack conListRefreshCallBack = new ConListRefreshCallBackPaged(this);

	//获取栏目内容列表回调（加载更多）
	NetCallBack conListLoadMoreCallBack = new ConListLoadMoreCallBackPaged(this);

	private XHomeViewNew homeViewNew= null;

}
