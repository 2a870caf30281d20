/*
 * Drives the app's side menu: it loads the menu list when the view is created and turns each row
 * tap into navigation. onItemClick highlights the tapped row, restores the styling of the
 * previously tapped row, then chooses an action by the item's type string. That action opens a
 * screen with a Bundle, opens a web page through openMenuUrl, or shows a message. Most branches
 * then log a nav_click action through reportMenuClick, using the clickInfo that was rebuilt for
 * that tap. The fields selectedPosition and lastItemView carry the selection between taps.
 * onActivityResult uses selectedPosition to reopen an item once login succeeds.
 */
package com.belvebex.zbmy.main.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.activity.AuthenticationPhoneActivity;
import com.belvebex.zbmy.main.activity.HOFActivity;
import com.belvebex.zbmy.main.activity.JTActivityFirst;
import com.belvebex.zbmy.main.activity.LiveTvRadioActivity;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.NXCZGActivity;
import com.belvebex.zbmy.main.activity.NXJPLMActivity;
import com.belvebex.zbmy.main.activity.NXJRCDActivity;
import com.belvebex.zbmy.main.activity.NXPeopleActivity;
import com.belvebex.zbmy.main.activity.NXShakeActivity;
import com.belvebex.zbmy.main.activity.QuxianActivity;
import com.belvebex.zbmy.main.activity.RecommendActivity;
import com.belvebex.zbmy.main.activity.SearchValueActivity;
import com.belvebex.zbmy.main.activity.ShipinActivity;
import com.belvebex.zbmy.main.activity.TestActivity;
import com.belvebex.zbmy.main.activity.UHActivity;
import com.belvebex.zbmy.main.activity.ZhengwuHomeAct;
import com.belvebex.zbmy.main.activity.ZhuanLanActivity;
import com.belvebex.zbmy.main.activity.radio.AudioLiveListActivity;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

/**
 *
 *  左滑菜单
 *
 */
public class LeftFragment extends Fragment implements AdapterView.OnItemClickListener {

	ListView listView;
	/**
	 * Host activity cast in onCreateView; the cast throws ClassCastException if the fragment is
	 * attached to any other activity type. Every navigation, message and log call uses it as the
	 * context.
	 */
	MainActivity mainActivity;
	private View rootView;
	String pageTitle;
	/**
	 * Rebuilt on every tap. Each branch sets its label before reportMenuClick serializes it, so
	 * the log carries the name of the item just tapped.
	 */
	private OnClickInfo clickInfo = null;

	/**
	 * Indexed by ListView position in onItemClick, and by selectedPosition in onActivityResult.
	 */
	List<LeftMenu> menus = null;
	LeftMenuAdapter menuAdapter = null;

	private CategoryListTask menuDataHolder = null;
    //选中项
	public int selectedPosition = 0;

	/**
	 * Null until the first tap. When a different row is tapped, this row gets a cleared
	 * background, the smaller size and the light text color.
	 */
	private View lastItemView;//最后一次选中的条目
	/**
	 * Only a scratch holder for the name TextView lookups; it is replaced on every tap.
	 */
	private MenuItemHolder holder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout_* attributes on the layout's root element are
		// not applied.
		rootView = inflater.inflate(R.layout.left_fragment_layout, null);
		mainActivity = (MainActivity) getActivity();
		// Loading starts before the view is returned, and the inflated root is passed along to the
		// loader.
		loadMenus(rootView);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the login request is handled; any other request code is ignored.
		switch (requestCode) {
		case REQUEST_CODE_LOGIN: {
			// Result 1 is taken as a successful login. The item is reopened from selectedPosition,
			// which onItemClick stored before starting login. Example: a needlogin menu4 row at
			// position 3 starts login, and a return with result 1 calls openMenuUrl(menus.get(3)).
			if (resultCode == 1) {
				openMenuUrl(menus.get(selectedPosition));
			}
		}
			break;
		}
	}

	/**
	 * 加载左侧栏目
	 */
	private void loadMenus(View rootView) {
		// Runs as a task created with this fragment and the root view, and executed without
		// arguments.
		new MenuLoadTask(this, rootView).execute();
	}

	/**
	 * Request code shared by the startActivityForResult call in the menu4 branch and by
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_LOGIN = 0;

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		//若直接跳转菜单所有项点击事件的统计都要进行数据统计，则可在此处添加代码
		clickInfo = new OnClickInfo();
		holder = new MenuItemHolder();
		view.setBackgroundColor(Color.parseColor("#232022"));
		// Alpha 76 of 255 makes the dark background about 30% opaque (76/255 ≈ 0.298).
		view.getBackground().setAlpha(76);
		// The previous row is restored only when the tap is on another position; tapping the same
		// row again keeps its highlight.
		if(position!=-1&&position!=selectedPosition){
			if(null!=lastItemView){
				lastItemView.setBackgroundColor(0);
				holder.nameView = (TextView) lastItemView.findViewById(R.id.name);
				// The dimension is read in pixels and converted with DensityUtil.px2sp before
				// being applied as an sp size. Unselected rows use dp20 with light text, while the
				// selected row gets dp24 with blue text.
				holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,DensityUtil.px2sp(getActivity(), getResources().getDimensionPixelOffset(R.dimen.dp20)));
				holder.nameView.setTextColor(Color.parseColor("#f5f5f5"));
			}
		}
		lastItemView = view;
		// Stored before dispatch so that a later onActivityResult reopens this same item.
		this.selectedPosition = position;
		holder.nameView = (TextView) view.findViewById(R.id.name);
		holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP,DensityUtil.px2sp(getActivity(), getResources().getDimensionPixelOffset(R.dimen.dp24)));
		holder.nameView.setTextColor(Color.parseColor("#309bd9"));
		LeftMenu leftMenu = menus.get(position);
		Bundle bundle = new Bundle();
		if(ObjTool.isNotNull(leftMenu)){
			// A menu0 item at position 0 only closes the sliding menu to show the content.
			// Elsewhere, menu0 opens a category list with the first value as catId.
			if("menu0".equals(leftMenu.getType()) && position == 0){
				mainActivity.getSlidingMenu().showContent();
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu0".equals(leftMenu.getType()) && position !=0 && ObjTool.isNotNull(leftMenu.getValues())){
				clickInfo.setLabel(leftMenu.getName());
				bundle.putSerializable("title",leftMenu.getName());
				bundle.putSerializable("catId", leftMenu.getValues()[0]);
				TranTool.toAct(mainActivity,NXJRCDActivity.class,bundle);
				reportMenuClick(leftMenu);
			}else if("menu1".equals(leftMenu.getType())){
				bundle.putSerializable("title", leftMenu.getName());
				// A null or empty values array shows an error instead of opening the list.
				if(ObjTool.isNotNull(leftMenu.getValues()) && leftMenu.getValues().length >= 1){
					bundle.putString("catId", leftMenu.getValues()[0]);
					TranTool.toActClearTop(mainActivity,NXJPLMActivity.class,bundle);
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu2".equals(leftMenu.getType()) || "menu9".equals(leftMenu.getType()) || "menu10".equals(leftMenu.getType())){//电视、广播直播
				if(ObjTool.isNotNull(leftMenu.getType())){
					bundle.putSerializable("data", (Serializable)leftMenu.getSub_menu());
					TranTool.toAct(mainActivity,LiveTvRadioActivity.class,bundle);
					clickInfo.setLabel(leftMenu.getName());
					MATool.getInstance().sendActionLog(mainActivity, leftMenu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
			}else if("menu3".equals(leftMenu.getType())){ //摇橙乐
				clickInfo.setLabel(leftMenu.getName());
				// Logged before the access checks, so a tap that only leads to login or the popup
				// is still recorded.
				reportMenuClick(leftMenu);
				if(UserSession.isLoggedIn()){
				  // Only a mobile_checked value of exactly "1" opens the shake screen. Other
				  // logged-in users see a two-button popup centered on scroll_v, whose left button
				  // goes to phone authentication.
				  if("1".equals(UserSession.getUser().getMobile_checked())){
					  bundle.putSerializable("title", leftMenu.getName());
					TranTool.toAct(mainActivity, NXShakeActivity.class, bundle);
				  }else{
					  PopupWindowTwoButton popupWindowTwoButton = new PopupWindowTwoButton(
								mainActivity, Html.fromHtml("\u53cb\u60c5\u63d0\u793a\u201d"),
								Html.fromHtml("\u4eb2,\u9700\u8981\u8ba4\u8bc1\u624d\u80fd\u73a9\u201c\u6447\u6a59\u4e50\u201d"),
								"\u53bb\u8ba4\u8bc1", "\u53d6\u6d88", new AuthPromptListener());
					popupWindowTwoButton.showAtLocation(
							(View) rootView.findViewById(R.id.scroll_v),
							Gravity.CENTER, 0, 0);
				  }
				}else{
					// Started without a request code, so the item is not reopened automatically
					// after this login.
					TranTool.toAct(mainActivity, LoginActivity.class);
				}
			}else if("menu4".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues())){
					// If values is null, nothing opens but the tap is still logged.
					if(leftMenu.isNeedlogin()){ //需要登录
						if(UserSession.isLoggedIn())
							openMenuUrl(leftMenu);
						else
							startActivityForResult(new Intent(mainActivity, LoginActivity.class), REQUEST_CODE_LOGIN); //登录
					}else{
						openMenuUrl(leftMenu);
					}
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu5".equals(leftMenu.getType())){
					//政务中心
					LogUtils.e("submenu=="+leftMenu.getSub_menu());
					// Without sub_menu only the message is shown; the tap is logged either way.
					if(ObjTool.isNotNull(leftMenu.getSub_menu())){
						bundle.putSerializable("data", (Serializable)leftMenu.getSub_menu());
						bundle.putSerializable("title",leftMenu.getName());
						TranTool.toAct(mainActivity,ZhengwuHomeAct.class,bundle);
					}else{
						AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
					}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu6".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues())){
					bundle.putSerializable("catId", leftMenu.getValues()[0]);
					bundle.putSerializable("title", leftMenu.getName());
					TranTool.toAct(mainActivity,UHActivity.class,bundle);
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu7".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues())){
					// The keyword ids are passed only when there are at least two values.
					// Otherwise the search screen opens with just the title.
					if(leftMenu.getValues().length >= 2){
						bundle.putString("keyWordCatId", leftMenu.getValues()[0]);
						bundle.putString("keyWordContendId", leftMenu.getValues()[1]);
					}
				}
				bundle.putSerializable("title", leftMenu.getName());
				TranTool.toAct(mainActivity,SearchValueActivity.class,bundle);
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu8".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getType())){
					bundle.putSerializable("data", (Serializable)leftMenu.getSub_menu());
					bundle.putString("title",leftMenu.getName());
					TranTool.toAct(mainActivity, ShipinActivity.class, bundle);
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu11".equals(leftMenu.getType())){
				// catId is optional here, as in menu12 and menu21; the screen opens even with no
				// values.
				if(ObjTool.isNotNull(leftMenu.getValues()) && leftMenu.getValues().length >= 1){
					bundle.putString("catId", leftMenu.getValues()[0]);
				}
				bundle.putSerializable("title", leftMenu.getName());
				TranTool.toAct(mainActivity,JTActivityFirst.class,bundle);
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu12".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues()) && leftMenu.getValues().length >= 1){
					bundle.putString("catId", leftMenu.getValues()[0]);
				}
				bundle.putSerializable("title", leftMenu.getName());
				TranTool.toAct(mainActivity,ZhuanLanActivity.class,bundle);
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu20".equals(leftMenu.getType())){
				bundle.putSerializable("title", leftMenu.getName());
				TranTool.toAct(mainActivity,NXCZGActivity.class,bundle);
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu21".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues()) && leftMenu.getValues().length >= 1){
					bundle.putString("catId", leftMenu.getValues()[0]);
				}
				bundle.putSerializable("title", leftMenu.getName());
				// This branch opens its screen without setting a label and without reporting the
				// click.
				TranTool.toAct(mainActivity,TestActivity.class,bundle);
			}else if("menu28".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues())){
					bundle.putSerializable("catId", leftMenu.getValues()[0]);
					bundle.putSerializable("title", leftMenu.getName());
					TranTool.toAct(mainActivity,AudioLiveListActivity.class,bundle);
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu29".equals(leftMenu.getType())){
				TranTool.toAct(mainActivity, NXPeopleActivity.class,bundle);
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu35".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getValues())){
					bundle.putString("catId", leftMenu.getValues()[0]);
					bundle.putString("title", leftMenu.getName());
					TranTool.toAct(mainActivity, RecommendActivity.class,bundle);
				}else {
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else if("menu34".equals(leftMenu.getType())){
				// Needs both a name and sub_menu; if either is missing nothing opens and nothing
				// is logged.
				if(ObjTool.isNotNull(leftMenu.getName()) && ObjTool.isNotNull(leftMenu.getSub_menu())){
					bundle.putSerializable("data", (Serializable)leftMenu.getSub_menu());
					bundle.putString("title",leftMenu.getName());
					TranTool.toAct(mainActivity, HOFActivity.class, bundle);
					clickInfo.setLabel(leftMenu.getName());
					reportMenuClick(leftMenu);
				}
			}else if("site".equals(leftMenu.getType())){
				if(ObjTool.isNotNull(leftMenu.getSub_menu())){
					// Uses the keys "subMenu" and "name" instead of the "data" and "title" keys
					// used by the other branches.
					bundle.putSerializable("subMenu",(Serializable)leftMenu.getSub_menu());
					bundle.putString("name", leftMenu.getName());
					TranTool.toAct(mainActivity, QuxianActivity.class, bundle);
				}else{
					AppTool.tsMsg(mainActivity, "\u680f\u76ee\u6570\u636e\u6709\u8bef");
				}
				clickInfo.setLabel(leftMenu.getName());
				reportMenuClick(leftMenu);
			}else{
				// Unrecognized types get a long-duration message through tlMsg, and the tap is not
				// logged.
				AppTool.tlMsg(mainActivity, "\u5f53\u524d\u7248\u672c\u4e0d\u652f\u6301\u8be5\u7c7b\u578b\uff0c\u8bf7\u5347\u7ea7\u5230\u6700\u65b0\u7248");
			}
		}

	}

	public void reportMenuClick(LeftMenu leftMenu) {
		// Sends the current clickInfo, serialized by JSONHelper, under action "nav_click" with the
		// item name.
		MATool.getInstance().sendActionLog(mainActivity, leftMenu.getName(), "nav_click", JSONHelper.toJSON(clickInfo).toString());
	}

	/**
	 * Requires a non-null values array with at least one element, because the first entry is the
	 * page address.
	 */
	private void openMenuUrl(LeftMenu leftMenu){
		// Both strings are trimmed before the containment test. Any address containing the API
		// base URL gets the auth query with from=android.
		if(leftMenu.getValues()[0].trim().contains(ApiUrls.baseUrl.trim())){
			String url = leftMenu.getValues()[0]+"?";
			if(ObjTool.isNotNull(UserSession.getAuthCode())) {
				// URLEncoder.encode(String) turns spaces into '+'. Example: authcode "a b"
				// produces "...?authcode=a+b&ua=<encoded agent>&from=android". Without an authcode
				// the URL ends with a bare "?".
				url += "authcode=" + URLEncoder.encode(UserSession.getAuthCode()) + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT) + "&from=android";
			}
			LoginChecker.openWebPage(mainActivity, url, leftMenu.getName(), null);
		}else if(leftMenu.isNeedauth()){
			String url = leftMenu.getValues()[0]+"?";
			if(ObjTool.isNotNull(UserSession.getAuthCode())) {
				url += "authcode=" + URLEncoder.encode(UserSession.getAuthCode()) + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
			}
			LoginChecker.openWebPage(mainActivity, url, leftMenu.getName(), null);
		}else{
			// Any other address is opened unchanged.
			LoginChecker.openWebPage(mainActivity, leftMenu.getValues()[0], leftMenu.getName(), null);
		}
	}

	/**
	 * Only the left button acts, opening phone authentication; the right button and the fork close
	 * handler do nothing.
	 */
	class AuthPromptListener implements PopupWindowListener {

		@Override
		public void leftButListener(float x, float y, Object data) {
			TranTool.toAct(mainActivity,AuthenticationPhoneActivity.class);
		}

		@Override
		public void rightButListener(float x, float y) {

		}

		@Override
		public void forkListener(float x, float y) {

		}

	}

	/**
	 * Built once per fragment instance with a reference back to this fragment.
	 */
	View.OnKeyListener keyListener = new LeftKeyListener(this);

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Any visibility change, in either direction, makes the adapter redraw its rows.
		super.setUserVisibleHint(isVisibleToUser);
		menuAdapter.notifyDataSetChanged();
	}

	/**
	 * Non-static inner class, so each instance holds a reference to the fragment. It pairs a
	 * string value with a position and a selected flag.
	 */
	class MenuEntry{
		public String value;
		public int position;
		public boolean selected;

		public MenuEntry(String value, int position, boolean selected) {
			super();
			this.value = value;
			this.position = position;
			this.selected = selected;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public int getPosition() {
			return position;
		}
		public void setPosition(int position) {
			this.position = position;
		}
		public boolean isSelected() {
			return selected;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	/**
	 * Holds only the name TextView looked up in onItemClick.
	 */
	class MenuItemHolder {
		TextView nameView;
	}
}
