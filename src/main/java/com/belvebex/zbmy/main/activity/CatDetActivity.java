/*
 * Shows one category's detail page. initListeners reads "catID" and, when it is present, sends it
 * through CategoryTask with categoryCallBack. bindData then fills in the header title, an optional
 * banner image and time, the action menu and the article list, all from categoryData, which must
 * be set beforehand. Menu taps are forwarded to LoginChecker.openAction together with this page's
 * label.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.HolderHeader;
import com.belvebex.zbmy.main.task.CategoryTask;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.view.ActionMenu;
import com.belvebex.zbmy.main.view.XConPListView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

/**
 * 栏目详情
 *
 */
public class CatDetActivity extends BaseActivity implements ActionMenu.OnActionItemSelectedListener{

	XConPListView listView;
	CategoryStruct categoryData;
	String catId;
	String listType = AppConstants.LIST_TYPES[0];
	RelativeLayout imageContainer;
	ImageView detImage;
	TextView timeTv;
	ActionMenu actionMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cat_det);
		initPage();
	}
	
	private void initPage(){
		context = this;
		label = getIntent().getExtras().getString("mLabel");
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		// Calls initHeader directly instead of super.initViews, which would do only the same.
		initHeader();
		imageContainer = (RelativeLayout) findViewById(R.id.im_container);
		timeTv = (TextView) findViewById(R.id.time_tv);
		detImage = (ImageView) findViewById(R.id.cat_img_iv);
		// The image container keeps a 640:310 ratio at full screen width. For a 1080 px screen,
		// the height is 1080*310/640 = 523 px after integer division.
		imageContainer.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtil.getDMWidth(context),PhoneUtil.getDMWidth(context)*310/640));
		actionMenu = (ActionMenu) findViewById(R.id.action_menu);	
		//文章列表展示的控件
		listView = (XConPListView) findViewById(R.id.x_listview);
		
	}
	
	@Override
	protected void initHeader(){
		headerHolder =  new HolderHeader();
		headerHolder.headLeftTv = (TextView) findViewById(R.id.headLeft);
		headerHolder.headTitleTv = (TextView) findViewById(R.id.headTitle);
		headerHolder.headRightTv = (TextView) findViewById(R.id.headRight);
		headerHolder.headRightTv2 = (TextView) findViewById(R.id.headRight2);
		headerHolder.hContainer = (RelativeLayout) findViewById(R.id.headRl);
			
		LinearLayout hc = (LinearLayout) findViewById(R.id.headerBar);
			switch (CustomApplication.themeIndex) {
			case 2:
				hc.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
				break;
			default:
				break;
			}
	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		catId = getIntent().getStringExtra("catID");
		// Without an id the page closes at once. With one, the request starts and the back tap is
		// routed to closeActivity through clickListener.
		if(ObjTool.isNotNull(catId)){
			requestCategory();
			headerHolder.headLeftTv.setOnClickListener(clickListener);
		}else{
			AppTool.tsMsg(context, "栏目ID为空,无法获取数据");
			closeActivity();
		}
		
	}
	
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.headLeft:
				closeActivity();
				break;
			default:
				break;
			}
		}
	};
	
	void requestCategory(){
		// The loading dialog shown here is not dismissed within this method.
		showLoading();
		CategoryTask loader = new CategoryTask(categoryCallBack);
		loader.execute(catId);
	}
	
	/**调用栏目详情**/
	NetCallBack categoryCallBack = new CategoryCallBack(this);
	
	/**绑定栏目数据**/
	void bindData(){
		headerHolder.headTitleTv.setText(categoryData.getCatname());
		if(ObjTool.isNotNull(categoryData.detImg)){
			imageContainer.setVisibility(View.VISIBLE);
			CustomApplication.instance.getImageLoader().displayImage(categoryData.detImg, detImage, CustomApplication.galleryImageOptions, CustomApplication.appState);
			// When liveTimeStr is non-empty, it must hold at least two entries, which are joined
			// without a separator. The time is shown only when there is an image.
			if(ObjTool.isNotNull(categoryData.liveTimeStr)){
				timeTv.setText(categoryData.liveTimeStr[0]+categoryData.liveTimeStr[1]);
				timeTv.setVisibility(View.VISIBLE);
			}
		}
		// The menu is set up before the list is loaded, and both read categoryData.
		setupActionMenu();
		loadList();
	}
	
	
	void setupActionMenu(){
		// The menu stays hidden when the category has no itv_setting.
		if(ObjTool.isNotNull(categoryData.getItv_setting())){
			// Menu columns: screen width minus 50dp (both converted to dip) divided by 140, using
			// integer division.
			int hInt = (DensityUtil.px2dip(context, PhoneUtil.getDMWidth(context))-DensityUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.dp50)))/140;
			// For a 360dip-wide screen, (360-50)/140 gives 2 columns, and a screen narrower than
			// 190dip gives 0. The cell width is the dp140 dimension in dip. The third value is the
			// dp40 dimension converted to dip and back to pixels.
			actionMenu.initSet(hInt, DensityUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.dp140)), DensityUtil.dip2px(context, DensityUtil.px2dip(context, context.getResources().getDimensionPixelOffset(R.dimen.dp40))));
			actionMenu.setMenus(categoryData.getItv_setting());
			actionMenu.setOnActionItemSelectedListener(this);
			actionMenu.setVisibility(View.VISIBLE);
		}
	}
	
	/**列表 **/
	void loadList(){
		listView.initCatID(categoryData.getCatid(), label,"列表查看");
	}



	@Override
	public void onActionItemClicked(View v, ActionMenuStruct action, int position) {
		LoginChecker.openAction(context, action, "列表查看", label);
	}
}
