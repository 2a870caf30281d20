/*
 * Shows a points mall: a banner from the first loaded category, the user's gold balance, and a
 * list of prize items. Categories are requested once on start under id "146", and the balance is
 * reloaded on every resume when a user is logged in. A single hidden column "积分奖品" drives
 * selection. Choosing a column shows pointItems or goldItems, or requests the items with
 * ItemListRequest when that list is empty. The list, item and extra results are handled by the
 * callback objects kept in fields.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvebex.zbmy.main.adapter.CommodityListAdapter;
import com.belvebex.zbmy.main.adapter.GoldAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.loader.CategoryListRequest;
import com.belvebex.zbmy.main.task.ItemListRequest;
import com.belvebex.zbmy.main.loader.UserInfoTask;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.AutoNoSwitchCenterDotGallery;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.NoScrollListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class NXCZGActivity extends BaseActivity {

	private TextView goldTv = null;
	private ImageView myPrizeIcon = null;
	private AutoNoSwitchCenterDotGallery bannerGallery = null;
	PullToRefreshScrollView scrollView = null;

	List<CategoryStruct> categories = new ArrayList<CategoryStruct>();
	List<Commodity> pointItems = new ArrayList<Commodity>();
	List<Commodity> goldItems = new ArrayList<Commodity>();
	/**
	 * The list the adapter shows. It is pointed at pointItems or goldItems rather than copied, so
	 * it shares that list.
	 */
	List<Commodity> currentItems = new ArrayList<Commodity>();

	private UserInfo userInfo = null;
	private CommodityListAdapter pointAdapter = null;
	private GoldAdapter goldAdapter = null;

	private ColumnItemView columnView = null;
	private List<CategoryStruct> columnItems = new ArrayList<CategoryStruct>();
	int selectedColumn = 0;
	private NoScrollListView itemListView = null;

	int pageNo = 1;
	int pointPageNo = 1;
	int goldPageNo = 1;

	protected OnClickInfo clickInfo4 = new OnClickInfo();

	private String pageTitle2;

	/**
	 * Set from the gold value of the "0" entry in the user's tvMoneyMap and shown in goldTv.
	 */
	public Object goldAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nx_czg_layout);
		initActivity();
	}

	/**
	 * ! 初始化本类,及界面
	 */
	private void initActivity() {
		context = this;// 这句一定要加上,很多类(界面)都依赖context
		pageTitle2 = getIntent().getStringExtra("title");
		label = pageTitle2;
		initViews();
		initListeners();
	}

	/**
	 * ! 初始化界面
	 */
	@Override
	public void initViews() {
		super.initViews();
		goldTv = (TextView) findViewById(R.id.my_orange);
		myPrizeIcon = (ImageView) findViewById(R.id.czg_wdjp);
		bannerGallery = (AutoNoSwitchCenterDotGallery) findViewById(R.id.auto_switch_gallery);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_v);
		columnView = (ColumnItemView) findViewById(R.id.columnItemView);
		itemListView = (NoScrollListView) findViewById(R.id.channel_lv);
		itemListView.setOnItemClickListener(new ChannelItemClickListener(this));
		myPrizeIcon.setOnClickListener(new PrizeClickListener(this));
		scrollView.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * ! 初始化界面数据,事件
	 */
	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headLeftTv.setVisibility(View.VISIBLE);
		headerHolder.headRightTv.setVisibility(View.INVISIBLE);
		headerHolder.headTitleTv.setText(label);
		showLoading();
		loadCategories();

		// 配置
		columnItems.add(new CategoryStruct("1","积分奖品"));

		// 当前仅有-积分
		columnView.setVisibility(View.GONE);
		// dp30 is converted from pixels back to dip before being passed as the column size.
		columnView.initColumn(columnItems, DensityUtil.px2dip(context, context.getResources()
				.getDimensionPixelOffset(R.dimen.dp30)), new ColumnSelectListener());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here refreshes the balance each time the screen comes back into view; nothing
		// is requested while logged out.
		loadUserInfo();
	}

	final void loadCategories() {
		new CategoryListRequest(listCallBack).execute("146");
	}

	/**
	 * 积分商场展示的用户信息
	 */
	private void loadUserInfo() {
		if (UserSession.isLogin()) {
			UserInfoTask uit = new UserInfoTask(new UserInfoCallBack());
			uit.execute(UserSession.getUserId(), "0");
		}
	}

	class UserInfoCallBack implements NetCallBack {

		@Override
		public void onSuccess(Object... result) {
			// An empty or null result leaves the previous balance on screen. The balance and
			// mobile number are updated only when the "0" money entry exists.
			if (result == null || result[0] == null) {
				return;
			}
			userInfo = (UserInfo) result[0];
			if (userInfo != null && userInfo.tvMoneyMap != null&&userInfo.tvMoneyMap.get("0")!=null ) {
				goldAmount = userInfo.tvMoneyMap.get("0").getFum_gold();
				goldTv.setText("" + goldAmount);
				UserSession.setMobile(userInfo.mobile);
			}
		}

		@Override
		public void onError(Object... msg) {
		}
	}

	private void showBanner() {
		String defaultTitle = "大图推荐";
		// Only the first category feeds the banner, with label as the page name and "大图推荐" as the
		// default title.
		if (ObjTool.isNotNull(categories) && ObjTool.isNotNull(categories.get(0))) {
			bannerGallery.setData(categories.get(0).getLists(),label, defaultTitle);
		}
	}

	void requestItems(NetCallBack itemCallBack2,int position) {
		String type = "";
		// Position 1 asks for type "game" and every other position for "gold". The remaining
		// arguments are the user id, pageNo, "1" and 0.
		if (position ==1) {
			type = "game";
		} else {
			type = "gold";
		}
		new ItemListRequest(itemCallBack2).execute(UserSession.getUserId(), pageNo, "1", 0, type);
	}

	NetCallBack listCallBack = new ListCallBack2(NXCZGActivity.this);
	
	NetCallBack itemCallBack= new ItemCallBack(NXCZGActivity.this);

	final void refreshTab(int position) {
		selectTabItems(position);//选择积分和钻石数据集
		showBanner();//顶部大图推荐
		if (columnView.getVisibility() == View.GONE) {
		}
	}
	public void selectTabItems(int position) {
		// Position 0 shows its items through CommodityListAdapter; every other position uses
		// GoldAdapter. An empty source list leaves currentItems cleared and logs an error.
		if (position == 0) {
			if (ObjTool.isNotNull(pointItems)) {
				currentItems = pointItems;
			} else {
				currentItems.clear();
				LogUtils.e( "羊掌柜list数据为空");
			}
			showPointAdapter();
		} else {
			if (ObjTool.isNotNull(goldItems)) {
				currentItems = goldItems;
			} else {
				currentItems.clear();
				LogUtils.e("羊掌柜list数据为空");
			}
			showGoldAdapter();
		}
	}
	public void showPointAdapter() {
		pointAdapter = new CommodityListAdapter(currentItems, context);
		itemListView.setAdapter(pointAdapter);
	}public void showGoldAdapter() {
		goldAdapter = new GoldAdapter(currentItems, context);
		itemListView.setAdapter(goldAdapter);
	}


	public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener {

		@Override
		public void onItemSelected(View v, CategoryStruct content, int position) {
			selectedColumn = position;
			// The tab is refreshed straight away; positions 0 and 1 are then refreshed again when
			// their list already has items, or show loading and request the items when it is
			// empty. Other positions get only the first refresh.
			currentItems = new ArrayList<Commodity>();

			refreshTab(selectedColumn);
			if (selectedColumn == 0) {
				if (ObjTool.isNotNull(pointItems)) {
					currentItems = pointItems;
					refreshTab(selectedColumn);
				} else {
					showLoading();
					requestItems(itemCallBack,selectedColumn);
				}
			}
			if (selectedColumn == 1) {
				if (ObjTool.isNotNull(goldItems)) {
					currentItems = goldItems;
					refreshTab(selectedColumn);
				} else {
					showLoading();
					requestItems(itemCallBack,selectedColumn);
				}
			}

		}
	}

	NetCallBack extraCallBack = new ExtraCallBack(NXCZGActivity.this);


}
