/*
 * A home-screen fragment that fetches the child categories of a parent catId and shows them as a
 * selectable column strip above a ViewPager, with one page per category. Most pages are
 * XHomeViewNew content views, but a category named 绵广 gets an AudioChannelView instead.
 * onActivityCreated drives setup: it starts the category and content requests, wires the header
 * and pager listeners, and requests an announcement popup. Results come back through callback
 * objects built with this fragment. currentIndex and currentCategory are shared by the strip
 * listener, the pager listener and onResume, so whichever page is current reloads its data.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.AnnouncementLoadTask;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.util.CategoryTagUtil;
import com.belvebex.zbmy.main.util.DateUtils2;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.AudioChannelView;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnnouncemnet;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class JRCDAFragment extends  BaseFragment {
	/**
	 * Empty for ordinary categories; for the guess-you-like category (catid -3) it holds the tag
	 * from CategoryTagUtil, which is passed to XHomeViewNew.loadData.
	 */
	public String cacheKey;
	private View rootView;
	private ColumnItemView columnItemView = null;		//栏目样式
	private ViewPager viewPager = null;							//栏目主视图
	private List<View> pageViews = null;					//每个主视图 显示的界面
	private ViewPagerAdapter pagerAdapter = null;		//单页视图
	/**
	 * Left false here, so loadData2 always calls loadContent.
	 */
	boolean columnRefreshed = false;
	private CategoryStruct currentCategory = null;
	/**
	 * Index of the selected page. isGuessLikeCategory reads categoryList at this index, so it must
	 * be assigned before that call.
	 */
	private int currentIndex = 0;
	/**
	 * Categories in page order: entry i matches page i in pageViews and item i in the column
	 * strip.
	 */
	private List<CategoryStruct> categoryList = new ArrayList<CategoryStruct>();
	String lastCatId = "";
	String catId = "";
	private String title = "";
	private boolean isFromArea ;
	private List<LeftMenu> leftMenuList = null;

	protected OnClickInfo clickInfo = new OnClickInfo();
	/**
	 * Receives the single delayed message that showFirstTimeTip sends.
	 */
	private DelayHandler messageHandler = new FragmentMessageHandler(this, this);
	private PopupWindowAnnouncemnet announcementPopup;
	NetCallBack categoryCallBack = new CategoryCallBack(this);	//栏目回调
	NetCallBack contentCallBack = new ContentCallBack(this); //内容回调
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 LogUtils.e("JRCDAFragmentonCreateView");
		 rootView = inflater.inflate(R.layout.act_jrcd_new, null);
		 return rootView;
	 }

	 @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Missing or empty arguments fall back to catId 98 and the default title; getArguments()
		// must be non-null here.
		catId = ObjTool.isNotNull(getArguments().getString("catId")) ? getArguments().getString("catId") : "98";
		title = ObjTool.isNotNull(getArguments().getString("title")) ? getArguments().getString("title") : "眼界";
		isFromArea = getArguments().getBoolean("isFromArea");
		leftMenuList = (List<LeftMenu>) getArguments().getSerializable("leftMenuList");

		//加载栏目
		loadCategories(catId);
		//界面初始化
		initView();
		 //加载公告
		 loadAnnouncements();
		 LogUtils.e("JRCDAFragmentonActivityCreated");
	 }

	/**
	 * Sets context and pageName (the title) first, because the statistics labels and page loads
	 * below depend on them; then it wires the header and starts loading content.
	 */
	private void initView() {
		context = getActivity();
		pageName = title;
		initHeader(rootView);
		initViews(rootView);
		loadData2();
	}

	/**
	 * 加载栏目
	 */
	private void loadCategories(String catId) {
		// The second argument lists the fields fetched for each category; itv_other supplies the
		// slide catid and full_path the parent name.
		new CategoryListTask(categoryCallBack).execute(catId,"catid,catname,child,description,image,itv_setting,itv_other,full_path");
	}

	/**
	 * 界面初始化
	 */
	@Override
	void initViews(View rootView){
		columnItemView = (ColumnItemView) rootView.findViewById(R.id.columnItemView);	//栏目样式
		viewPager = (ViewPager) rootView.findViewById(R.id.vpViewPager);							//栏目主视图
	}

	/**
	 * 构建统计标签
	 */
	private String buildCacheKey(String str){
		// Builds the statistics label, e.g. pageName 眼界 and category X give 眼界_X.
		return pageName + "_" + str;
	}

	/**
	 * 加载数据
	 */
	@Override
	void loadData2() {
		// 从专区页（AreaNewsActivity）打开时没有侧边菜单：左上角返回
		if (isFromArea) {
			// Opened from an area page there is no side menu, so mainActivity stays null and
			// PageChangeListener skips its menu touch-mode switch.
			headerHolder.headLeftTv.setOnClickListener(new HeadLeftBackListener(this));
		} else {
			mainActivity = (MainActivity) getActivity();
		}
		headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_selector_user);
		headerHolder.headTitleTv.setText(CustomApplication.appLabel);
		
		 // applyCategories appends pages to this list, so it must exist before categories are
		 // applied.
		 pageViews = new ArrayList<View>();
		 
		 //选中item
		 viewPager.setOnPageChangeListener(new PageChangeListener());  
		
		 //右上角按钮点击
		 headerHolder.headRightTv.setOnClickListener(new HeadRightClickListener(this));

		 //初始化栏目列表
		 new LeftMenuInitTask(this).execute();
		
		 if(!columnRefreshed){
			 LogUtils.i("TabDjActivity:刷新了栏目");
			 loadContent();
		 }

		showFirstTimeTip();
	}
	
	/**首次进入当前版本时发送延时消息*/
	private void showFirstTimeTip() {
		// The key includes the app version, so the tip fires once per version. The first read
		// defaults to true, the flag is committed as false, and an empty message reaches
		// messageHandler after 1000 ms.
		SharedPreferences prefHelp = getActivity().getSharedPreferences("Pref_File", Context.MODE_MULTI_PROCESS);
		String tipM = "firstTimeIn"+PhoneUtil.getApplicationVersion(context);
		boolean isFirstIn =  prefHelp.getBoolean(tipM, true);
		Editor helpEditor = prefHelp.edit();
		if (isFirstIn) {
			helpEditor.putBoolean(tipM, false);
			helpEditor.commit();
			messageHandler.sendMessageDelayed(new Message(), 1000);
		}
	}
	
	/**加载内容*/
	private void loadContent(){
		 // The loading indicator shows only when no cache file exists for this catId; the request
		 // is sent either way.
		 String caches=FileTool.readFile(AppConstants.CACHE_PATH+catId);
		 if(!ObjTool.isNotNull(caches))showLoading();
		 new CategoryListTask(contentCallBack).execute(catId,"catid,catname,child,description,image,itv_setting,itv_other,full_path");
	 }
	 
	 
	 @Override
	public void onResume() {
		super.onResume();
		// There is nothing to refresh until applyCategories has built the adapter.
		if (ObjTool.isNotNull(pagerAdapter)) {
			View view = pagerAdapter.getItemView(currentIndex);
			 if(ObjTool.isNotNull(currentCategory) && view!=null){
				 // Audio pages refresh their live data; content pages reload, using the guess-like
				 // tag when the category is catid -3.
				 if(view instanceof AudioChannelView){
					 ((AudioChannelView)view).loadLiveData(categoryList.get(currentIndex).getCatid());
				 }else if(ObjTool.isNotNull(currentCategory)){					 
					 if(isGuessLikeCategory(currentIndex))
						 cacheKey = CategoryTagUtil.getCategoryTag(context);
					 else
						 cacheKey = "";
			     ((XHomeViewNew)pagerAdapter.getItemView(currentIndex)).loadData(categoryList.get(currentIndex).getCatid(),getSlideCatId(currentCategory),
			    		 StringTool.getParentCatName(currentCategory.getFull_path()),pageName,cacheKey);
				 }  
			 }
		}
	}

	//是否为猜你喜欢的栏目
	private boolean isGuessLikeCategory(int index) {
		// Reads the entry at currentIndex rather than the argument, and reassigns currentCategory
		// as a side effect.
		currentCategory = categoryList.get(currentIndex);
		return "-3".equals(currentCategory.getCatid());
	}

	/**
	 * Rebuilds the pages from the category list cached under the given key, without a network
	 * request; nothing happens when there is no cache.
	 */
	final void loadCachedCategories(String cacheKey){
		CategoryListTask task=new CategoryListTask();
    	List<CategoryStruct> cs=task.getCachedList(cacheKey);
		if(ObjTool.isNotNull(cs)){  	//读缓存
			applyCategories(cs);	//设置栏目 
	    }
	}

	/**
	 * 选择的栏目
	 */
	private void selectCategory(int index) {
		// currentIndex is set first because isGuessLikeCategory reads it.
		currentIndex = index;
		currentCategory = categoryList.get(index);
		if(isGuessLikeCategory(index))
			 cacheKey = CategoryTagUtil.getCategoryTag(context);
		else
			 cacheKey = "";
		//绵广 因为也是 AudioChannelView 耦合
		if(!"绵广".equals(currentCategory.getCatname())){
			((XHomeViewNew)pagerAdapter.getItemView(index)).loadData(categoryList.get(index).getCatid(),getSlideCatId(currentCategory),
		    		 StringTool.getParentCatName(currentCategory.getFull_path()),pageName,cacheKey);
		}
		// Each selection sends a nav_click action log labelled pageName_catname.
		clickInfo.setLabel(buildCacheKey(currentCategory.getCatname()));
		MATool.getInstance().sendActionLog(context,"首页", "nav_click",JSONArray.toJSONString(clickInfo));
	}

	
	/**
	 * 设置ViewPager适配器
	 */
	private void setupPagerAdapter(){
		// The adapter is created only once; later calls refresh it over the same pageViews list.
		if (pagerAdapter == null) {
			pagerAdapter = new ViewPagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
		} else {
			pagerAdapter.updateViews();
		}
	}
	
	
	
	/**
	 * 初始化栏目
	 */
	private void applyCategories(List<CategoryStruct> list) {
		//部分主题下追加猜你喜欢栏目
		if (CustomApplication.themeIndex > 1 && CustomApplication.themeIndex != 5) {

		} else {
			// Added to the end of the caller's list when themeIndex is at most 1 or equals 5.
			CategoryStruct categoryStruct = new CategoryStruct();
			categoryStruct.setCatid("-3");
			categoryStruct.setCatname("猜你喜欢");
			list.add(categoryStruct);
		}


		categoryList.clear();
		categoryList.addAll(list);

		//判断是否有绵广的展示
		SystemInfo info = DateUtils2.SystemInfoHolder.getSystemInfo();
		// Remembers the inserted 绵广 entry so the loop below never removes it.
		CategoryStruct addedMianguang = null;
		if(info != null) {
			if(info.getOtherMod() != null) {
				// Inserted at position 1 when the mianguang switch is non-empty and not "0"; this
				// needs categoryList to hold at least one entry.
				if(info.getOtherMod().getMianguang() != null && ObjTool.isNotNull(info.getOtherMod().getMianguang())
						&& !"0".equals(info.getOtherMod().getMianguang())
				) {
					CategoryStruct categoryStruct = new CategoryStruct();
					categoryStruct.catname = "绵广";
					categoryStruct.catid = "145";
					categoryList.add(1,categoryStruct);
					addedMianguang = categoryStruct;
				}
			}
		}

		//只移除第一个 catid 为 145 的栏目
		List<CategoryStruct> mianguangList = new ArrayList<CategoryStruct>();
		// Only the first server-supplied catid 145 entry is removed. For example, [A, B(145), C]
		// with the switch on becomes [A, 绵广, B, C] and then [A, 绵广, C]; with the switch off it
		// becomes [A, C].
		for (CategoryStruct categoryStruct : categoryList) {
			if (categoryStruct.getCatid().equals("145") && categoryStruct != addedMianguang) {
				mianguangList.add(categoryStruct);
			}
		}
		if (ObjTool.isNotNull(mianguangList)) {
			categoryList.remove(mianguangList.get(0));
		}
			currentCategory = categoryList.get(0);
			// The dp30 size in pixels is converted back to dp before being passed to the strip.
			int columnCount = context.getResources().getDimensionPixelOffset(R.dimen.dp30);
			columnItemView.initColumn(categoryList, DensityUtil.px2dip(context, columnCount), new ItemSelectedListener());//添加栏目

		for (int i = 0; i < categoryList.size(); i++) {
			CategoryStruct categoryStruct = categoryList.get(i);
			XHomeViewNew homeViewNew = new XHomeViewNew(context);
			// Only the first page loads immediately, with an empty cache key; the others load when
			// they are selected.
			if(i==0){
				homeViewNew.loadData(categoryList.get(i).getCatid(),getSlideCatId(currentCategory),
						StringTool.getParentCatName(currentCategory.getFull_path()),pageName,"");
				clickInfo.setLabel(buildCacheKey(categoryList.get(i).getCatname()));
				MATool.getInstance().sendActionLog(context,"首页", "nav_click",JSONArray.toJSONString(clickInfo));
			}
			// The 绵广 page is an AudioChannelView, which is why the selection code skips the
			// XHomeViewNew cast for that name.
			if("绵广".equals(categoryStruct.getCatname())){//绵广
				AudioChannelView audioChannelView = new AudioChannelView(getActivity());
				audioChannelView.loadLiveData(categoryStruct.getCatid());
				pageViews.add(audioChannelView);
			}else{
				pageViews.add(homeViewNew);
			}
		}

		setupPagerAdapter();
	}
	
	/**
	 * 栏目选中监听
	 */
	public class ItemSelectedListener implements ColumnItemView.OnItemSelectedListener{
		@Override
		public void onItemSelected(View v,CategoryStruct cs, int position) {
			LogUtils.e("jrcd++:"+position);
			// setCurrentItem can also fire onPageSelected when the page changes, which runs
			// selectCategory for the same position.
			viewPager.setCurrentItem(position);
			currentIndex = position;
			currentCategory = categoryList.get(position);
			if(isGuessLikeCategory(position))
				 cacheKey = CategoryTagUtil.getCategoryTag(context);
			else
				 cacheKey = "";
			//绵广 因为也是 AudioChannelView 耦合
			if(!"绵广".equals(currentCategory.getCatname())){
				((XHomeViewNew)pagerAdapter.getItemView(position)).loadData(categoryList.get(position).getCatid(),getSlideCatId(currentCategory),
						StringTool.getParentCatName(currentCategory.getFull_path()),pageName,cacheKey);
			}
		}
	}
	
	/**
	 * 获取幻灯片栏目的ID
	 */
	private String getSlideCatId(CategoryStruct cs){
		// Returns the value of the first itv_other entry typed slide_catid, or "" when the
		// category or its list is null or has no such entry.
		if(ObjTool.isNotNull(cs)){
			List<ItvOther> itvOtherList =  cs.getItv_other();
			if(ObjTool.isNotNull(itvOtherList)){
				for(ItvOther itvOther : itvOtherList){
					if("slide_catid".equals(itvOther.getType()))
						return itvOther.getValue();
				}
			}
		}
		return "";
	}
	
	/**
	 * 选中页卡
	 */
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int index) { 
			 LogUtils.e("jrcd:" + index);
			// Keeps the strip highlight in step with swipes.
			columnItemView.slidingAround(index);
			selectCategory(index);
			//第一页允许全屏滑出侧边菜单
			if (mainActivity != null) switch (index) {
			case 0:
				mainActivity.getSlidingMenu().setTouchModeAbove(1);
				break;
			default:
				mainActivity.getSlidingMenu().setTouchModeAbove(0);
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}



	/**
	 * 加载公告
	 */
	public void loadAnnouncements(){
		// The popup is shown later through AnnouncementCallBack, which is built with this
		// fragment.
		new AnnouncementLoadTask(new AnnouncementCallBack(this)).execute("");
	}


	/**
	 * 显示公告
	 */
	void showAnnouncement(ArrayList<ContentStruct> contents){
		// context must be an Activity; touches outside do not dismiss the popup, and it is centred
		// on R.id.main.
		announcementPopup = new PopupWindowAnnouncemnet((Activity) context, contents);
		announcementPopup.setOutsideTouchable(false);
		announcementPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		announcementPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		announcementPopup.showAtLocation((View) rootView.findViewById(R.id.main), Gravity.CENTER, 0, 0);

	}
}
