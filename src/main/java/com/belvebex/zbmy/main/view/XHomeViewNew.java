/*
 * Builds a home panel inside a pull-to-refresh scroll view, with an auto-switching gallery on top,
 * a non-scrolling content list below and a huanyihuan button. loadData stores the column, gallery
 * id, label and uuid and works out how old the stored data is. It starts UuidLoadTask or
 * GalleryLoadTask only when the panel has not been pull-refreshed or the data is over half an hour
 * old. The gallery is filled through loadTopGalleryData and fillGalleryData, and the bottom list
 * through loadBtmConData and fillBtmConListData. Results come back through callback objects built
 * with this view, and header pulls, footer pulls and the button go to listener classes that are
 * also given this view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jalrirex.protollib.util.PhoneTool;
import com.belvebex.zbmy.main.adapter.BtmContentListAdapter;
import com.belvebex.zbmy.main.activity.home.BaseSlideActivity;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.ContentListTask;
import com.belvebex.zbmy.main.loader.InterestListTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.common.LocalTimeCache;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;
import com.evnoto.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class XHomeViewNew  extends BaseFrameLayout implements OnClickListener{

	View loadingView;
	private TranslateAnimation mHideAnimation;
	private TranslateAnimation mShowAnimation;

	PullToRefreshView mPullRefreshScrollView = null;
	List<ContentStruct> allGalleryList = new ArrayList<ContentStruct>();
	List<ContentStruct> allBtmConList = new ArrayList<ContentStruct>();
	/**
	 * Read by XConPListView and checked in loadData. While it is true, data is reloaded only once
	 * it is more than 30 minutes old.
	 */
	public boolean isPullFresh = false;

	private BtmContentListAdapter btmListAdapter;
	int currPage=1;

	private String catId = "";//栏目ID
	String topData = "";
	String bottomData = "";
	private NoScrollListView btmConListView;
	ContentListTask conListTask = new ContentListTask();
	/**
	 * Age in milliseconds of the column's stored update time, recomputed on every loadData call.
	 */
	public long hisTime = 0;
	private String strTime;  //時間
	private String galleyId = ""; //轮播图ID
	String uuid = "";  //uuid

	private TextView huanyihuan = null;

	public XHomeViewNew(Context context) {
        super(context);
        init(context);
    }
	
	public XHomeViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public XHomeViewNew(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	private AutoSwitchGallery gallery;
	
	/** 初始化view数据**/
	private void init(Context context) {
		this.context = context;
		// The label stays "眼界" until loadData passes in a column name.
		this.mLabel = "眼界";
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.view_homeview_new, this);

		loadingView = view.findViewById(R.id.loading_view);
		// The loading view is shown as soon as the layout is inflated, before any data request.
		showLoading(loadingView);
		mPullRefreshScrollView = (PullToRefreshView) view.findViewById(R.id.scroll_v);
		mPullRefreshScrollView.setOnHeaderRefreshListener(new HeaderRefreshListener2(this));
		mPullRefreshScrollView.setOnFooterRefreshListener(new FooterRefreshListener(this));

		btmConListView = (NoScrollListView) view.findViewById(R.id.channel_lv);
		huanyihuan = (TextView)view.findViewById(R.id.huanyihuan);
		gallery = (AutoSwitchGallery)view.findViewById(R.id.auto_scroll_gallery);
		huanyihuan.setOnClickListener(new HuanYiHuanClickListener(this));
		// Registering the gallery as an ignored view keeps the sliding menu from reacting to
		// swipes on it. Contexts of any other type skip this step.
		if (null != context && context instanceof BaseSlideActivity) {
			( (BaseSlideActivity)context ).getSlidingMenu().addIgnoredView(gallery);
		}
	}

	private boolean isHuanYiHuan(){
		return true;
	}
	
	/** 加载数据**/
	public void loadData(final String catId, String galleyId, String w_cat, String columnName,String uuid) {
		this.catId = catId;
		this.galleyId = galleyId;
		this.wCat = w_cat;
		this.mLabel = columnName;
		this.uuid = uuid;
		LogUtils.e("catid + "+catId + " +  galleyID" + galleyId);
		strTime = ObjTool.isNotNull( LocalTimeCache.get(catId) )? LocalTimeCache.get(catId) : ""+ ServerTime.getServerTime();
		hisTime = System.currentTimeMillis() + ServerTime.getOffset()*1000L - StringTool.strIntoLong(strTime);  //缓存时间差
		// Goes ahead if the panel was never pull-refreshed or if hisTime exceeds 1,800,000 ms. For
		// example, a stored time 40 minutes old gives 2,400,000 ms and triggers a reload.
		if(!isPullFresh || hisTime > 30 * 60 * 1000){
			// With a uuid, the button is shown and pull-to-load-more is turned off before
			// UuidLoadTask runs. Without one, the button is hidden and the gallery task runs with
			// catId and galleyId.
			if (ObjTool.isNotNull(uuid)) {  //走uuid接口
				if(isHuanYiHuan()){
					huanyihuan.setVisibility(View.VISIBLE);
				}
				mPullRefreshScrollView.setEnablePullLoadMoreDataStatus(false);
				new UuidLoadTask(this,uuid).execute();
			}else {
				huanyihuan.setVisibility(View.GONE);
				new GalleryLoadTask(this, catId, galleyId).execute();
			}

		}
	}

	public void loadOrFreshDataFromNet(final NetCallBack netCallBack){
		loadBtmConData(netCallBack);
	}

	/**加载轮播图数据**/
	final void loadTopGalleryData() {
		if (ObjTool.isNotNull(galleyId)) {
			// Asks for the first page with the first list flag and 5 items. With no gallery id
			// nothing is requested and the gallery keeps its current state.
			new ContentListTask(topGalleryCallBack).execute(galleyId, "1", AppConstants.LIST_FLAGS[0], 5);
		}
	}

	/** 填充轮播图数据**/
	final void fillGalleryData(List<ContentStruct> galleryList) {
		// The gallery becomes visible only when data arrives; when the check fails it keeps its
		// previous visibility.
		if (ObjTool.isNotNull(galleryList)) {
			gallery.setVisibility(View.VISIBLE);
			gallery.setData((ArrayList<ContentStruct>) galleryList, mLabel, "大图推荐");
		}

	}

	/** 获取兴趣列表**/
	final void loadBtmConData2(final NetCallBack netCallBack, String interestsid,String interstid) {
		// Runs only when interestsid is set. The request sends the device id and interstid, and
		// its result goes to interestListTaskCallBack.
		if (ObjTool.isNotNull(interestsid)) {
			new InterestListTask(interestListTaskCallBack).execute(PhoneTool.getDeviceId(context),interstid);
		}
	}

	/** 获取底部列表数据**/
	final void loadBtmConData(final NetCallBack netCallBack) {
		if (ObjTool.isNotNull(catId)) {
			// Makes the same 20-per-page request as the list views, for currPage.
			new ContentListTask(netCallBack).execute(catId, currPage, "n", 20);
		}else {
			AppTool.tsMsg(context, "栏目ID为空，无法获取数据");
		}
	}

	/** 填充底部列表数据**/
	public void fillBtmConListData(List<ContentStruct> contentList) {
		if (ObjTool.isNotNull(contentList)) {
			// Each call builds a new adapter and click listener, so the bottom list shows only the
			// latest contentList instead of adding it to the old rows.
			btmListAdapter = new BtmContentListAdapter(contentList, context);
			btmConListView.setAdapter(btmListAdapter);
			btmConListView.setOnItemClickListener(new BtmItemClickListener(this));
		}
	}
	
	@Override
	protected void showLoading(View loadingView){
		loadingView.setVisibility(View.VISIBLE);
	}
	@Override
	protected void disLoading(View loadingView){
		// Hides the view only when it is non-null and currently shown.
		if (null != loadingView && loadingView.isShown()) {
			loadingView.setVisibility(View.GONE);
		}
	}

	//获取轮播图回调
	NetCallBack topGalleryCallBack = new TopGalleryCallBack(this);
	//获取兴趣列表
	NetCallBack interestListTaskCallBack = new InterestListCallBack(this);
	//获取栏目内容列表回调（刷新）
	NetCallBack btmListCallBack = new BtmListRefreshCallBack(this);
	//获取栏目内容列表回调（加载更多）
	NetCallBack btmListMoreCallBack = new BtmListLoadMoreCallBack(this);

	@Override
	public void onClick(View v) {
	}
}
