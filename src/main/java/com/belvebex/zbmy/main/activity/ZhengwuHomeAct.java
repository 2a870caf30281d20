/*
 * Shows a four-column grid of menu entries passed in through the launching Intent and routes each
 * tap by the entry's type string. loadArguments reads the "title" and "data" extras, initViews
 * binds the list to MenuGridAdapter, and initListeners sets the header text and back action.
 * onItemClick dispatches on LeftMenu.getType(): most types open another screen with a Bundle
 * holding "title" and the first element of getValues() as "catId", web types go through
 * openMenuItem, and a phone type opens a confirmation dialog whose callback dials the number kept
 * in phoneNumber. Entries of type "menu5" reopen this same screen with their sub-menu, so the grid
 * can nest to any depth.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.util.MATool;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.belvebex.zbmy.main.adapter.MenuGridAdapter;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

public class ZhengwuHomeAct extends BaseActivity implements AdapterView.OnItemClickListener {
	PullToRefreshGridView menuGrid;//栏目
	private List<LeftMenu> menuList;//栏目集合

	String defaultMenuType = AppConstants.MENU_TYPES[0];//菜单类型
	
	private MenuGridAdapter menuAdapter = null;// 栏目数据显示
	ImageView headerImage;//图标、
	TextView subtitleView;//标题、
	
	protected String navTitle = "";//导航栏的拼接数据
	
	protected SureSubmitDialog submitDialog = null;
	/**
	 * Holds the number from the last tapped "menu24" entry; dialogClickListener reads it when the
	 * user confirms, so it must be set before the dialog is shown.
	 */
	String phoneNumber = "";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhengwu_layout_home);
		loadArguments();
	}
	
	/**
	 * Requires the Intent to carry extras, because getExtras() is dereferenced directly: "title"
	 * becomes the header label and "data" must hold a serialized List<LeftMenu>.
	 */
	private void loadArguments() {
		context = this;
		navTitle = "栏目导航";
		label = getIntent().getExtras().getString("title");
		menuList = (List<LeftMenu>) getIntent().getExtras().getSerializable("data");
		LogUtils.e("lable=="+label+",dataList=="+menuList);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		menuAdapter = new MenuGridAdapter(this);//初始化
		menuGrid = (PullToRefreshGridView) findViewById(R.id.pullToRefreshListView);
		
		// Fixes the grid at four columns regardless of screen width.
		menuGrid.getRefreshableView().setNumColumns(4);
		menuGrid.setOnItemClickListener(this);
		menuGrid.setAdapter(menuAdapter);//栏目数据
		
		
		// A null list leaves the adapter empty rather than passing null to setData.
		if (menuList != null) {
			menuAdapter.setData(menuList);
		}
	}
	
	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText(label);
		headerHolder.headLeftTv.setOnClickListener(this.backClickListener);
		
	}

	View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One Bundle is built per tap, and each branch fills in only the keys its target screen
		// reads; the tap is logged through MATool before any branch runs.
		Bundle bd = new Bundle();
		LeftMenu lm = (LeftMenu) menuAdapter.getItem(position);
		if (ObjTool.isNotNull(lm)) {
			// The label is "生活" plus the entry name, and clickInfo is serialized to JSON for the
			// action log.
			clickInfo.setLabel("生活"+lm.getName());
			MATool.getInstance().sendActionLog(
					context, lm.getName(), "btn_click",
					JSONArray.toJSONString(clickInfo));
			// A "menu0" entry at position 0 matches no branch and does nothing; at any other
			// position it opens NXJRCDActivity with the first value as catId.
			if ("menu0".equals(lm.getType()) && 0 !=position && ObjTool.isNotNull(lm.getValues())) 
			{
				bd.putSerializable("title", lm.getName());
				bd.putSerializable("catId", lm.getValues()[0]);
				TranTool.toAct(context, NXJRCDActivity.class, bd);
			} else if ("menu1".equals(lm.getType()) && ObjTool.isNotNull(lm.getValues())) {
				// Unlike menu0, the catId is stored with putString and the target is started with
				// toActClearTop.
				bd.putSerializable("title", lm.getName());
				bd.putString("catId", lm.getValues()[0]);
				TranTool.toActClearTop(context, NXJPLMActivity.class, bd);
			} else if ("menu2".equals(lm.getType())) { 
				// Without values the entry shows "栏目数据有误" instead of navigating.
				if(ObjTool.isNotNull(lm.getValues())){
					bd.putSerializable("title", lm.getName());
					bd.putSerializable("catId", lm.getValues()[0]);
					TranTool.toAct(context, NXZBActivity.class, bd);
				}else{
					AppTool.tsMsg(context, "栏目数据有误");
				}
			}else if ("menu4".equals(lm.getType())) { 
				if(ObjTool.isNotNull(lm.getValues())){
					// Login-gated entries send a logged-out user to LoginActivity instead of
					// opening the page.
					if(lm.isNeedlogin()){
						if(UserSession.isLoggedIn()){
							openMenuItem( lm);
						}else{
							TranTool.toAct(context, LoginActivity.class);
						}
					}else{
						openMenuItem(lm);
					}
				}
			}else if ("menu5".equals(lm.getType())) { 
				LogUtils.e("submenu=="+lm.getSub_menu());
				// The sub-menu becomes the "data" extra of a new ZhengwuHomeAct; the cast to
				// Serializable requires the list implementation itself to be serializable.
				if(ObjTool.isNotNull(lm.getSub_menu())){
					bd.putSerializable("data", (Serializable) lm.getSub_menu());
					bd.putSerializable("title", lm.getName());
					TranTool.toAct(context, ZhengwuHomeAct.class, bd);
				}else{
					AppTool.tsMsg(context, "栏目数据有误");
				}
			} else if ("menu6".equals(lm.getType())) { 
				if(ObjTool.isNotNull(lm.getValues())){
					bd.putSerializable("catId", lm.getValues()[0]);
					bd.putSerializable("title", lm.getName());
					TranTool.toAct(context, UHActivity.class, bd);
				}else{
					AppTool.tsMsg(context, "栏目数据有误");
				}
			} else if ("menu7".equals(lm.getType())) { 
				
				// Keyword ids are added only when at least two values exist; with fewer,
				// SearchValueActivity receives just the title.
				if(ObjTool.isNotNull(lm.getValues())&& lm.getValues().length >=2){
					bd.putString("keyWordCatId",lm.getValues()[0]);
					bd.putString("keyWordContendId",lm.getValues()[1]);
				}
				bd.putSerializable("title", lm.getName());
				TranTool.toAct(context, SearchValueActivity.class, bd);
			} else if ("menu20".equals(lm.getType())) { 
				bd.putSerializable("title", lm.getName());
				TranTool.toAct(context, NXCZGActivity.class, bd);
			}else  if ("menu24".equals(lm.getType()) && ObjTool.isNotNull(lm.getValues())) {
				// The dialog text is "是否拨打" + number + "?", and the listener is passed both in the
				// constructor and through SetListener.
				phoneNumber = lm.getValues()[0];
				submitDialog = new SureSubmitDialog(context, R.style.MyDialog, dialogClickListener,
						lm.getName(), "是否拨打" + phoneNumber + "?",3);
				submitDialog.SetListener(dialogClickListener);
				submitDialog.show();
			}else  if ("menu25".equals(lm.getType())) {
				TranTool.toAct(context, DizhenYujingListAct.class);
			}else if("menu30".equals(lm.getType())){
				// Types "menu30", "menu31" and "menu32" all open NXPeopleQueryActivity, differing
				// only in the BmResultStruct type constant, and each passes the whole LeftMenu as
				// "menu".
				bd.putString("type", BmResultStruct.TYPE_WATER);
				bd.putSerializable("menu", lm);
				TranTool.toAct(context, NXPeopleQueryActivity.class, bd);
			}else if("menu31".equals(lm.getType())){
				bd.putString("type", BmResultStruct.TYPE_ELEC);
				bd.putSerializable("menu", lm);
				TranTool.toAct(context, NXPeopleQueryActivity.class, bd);
			}else if("menu32".equals(lm.getType())){
				bd.putString("type", BmResultStruct.TYPE_GAS);
				bd.putSerializable("menu", lm);
				TranTool.toAct(context, NXPeopleQueryActivity.class, bd);
			}else if("menu33".equals(lm.getType())){
				// Needs at least three values, which are handed in order to
				// LoginChecker.openByValues together with the entry name.
				if(ObjTool.isNotNull(lm.getValues())&&lm.getValues().length>=3){
					LoginChecker.openByValues(context, lm.getValues()[0], lm.getValues()[1], lm.getValues()[2], lm.getName());
				}else{
					AppTool.tsMsg(context, "菜单数据有误");
				}
			}else if("menu21".equals(lm.getType())){
				TranTool.toAct(context, TestActivity.class);
			}else if("menu100".equals(lm.getType())){
				// Builds an info dialog in code from dialog_exchange_sure_submit; the message is
				// the entry's type_value, and both buttons only dismiss it.
				final AlertDialog messageDailog = new AlertDialog.Builder(this).create();
				View contentView = View.inflate(this, R.layout.dialog_exchange_sure_submit, null);
				messageDailog.setView(contentView, 0, 0, 0, 0);
				TextView titleTv = (TextView)contentView.findViewById(R.id.title);
				TextView messageTv = (TextView)contentView.findViewById(R.id.message);
				Button buttonOk = (Button)contentView.findViewById(R.id.button_ok);
				Button buttonCancle = (Button)contentView.findViewById(R.id.button_cancle);
				titleTv.setText("温馨提示");
				messageTv.setText(lm.getType_value());
				buttonOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						messageDailog.dismiss();
					}
				});
				buttonCancle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						messageDailog.dismiss();
					}
				});
				messageDailog.show();
			}
		}
	}
	/**
	 * Opens getValues()[0] as a page, so callers must make sure values is non-empty. When that
	 * value contains ApiUrls.APP_HOST (both trimmed), or the entry needs auth, a "?" is appended,
	 * and URL-encoded authcode and ua parameters follow if an auth code exists. Only the host case
	 * also adds from=android. Without an auth code, the URL ends in a bare "?". All other entries
	 * open the value unchanged.
	 */
	private void openMenuItem(LeftMenu lm) {
		if(lm.getValues()[0].trim().contains(ApiUrls.APP_HOST.trim())){
			String url = lm.getValues()[0]+"?";
			if(ObjTool.isNotNull(UserSession.getAuthCode())){
				url +="authcode="+URLEncoder.encode(UserSession.getAuthCode())+
						"&ua="+URLEncoder.encode(BaseApplication.USER_AGENT)+"&from=android";
			}
			LoginChecker.openPage(context, url, lm.getName(), null);
		}else if(lm.isNeedauth()){
			String url = lm.getValues()[0]+"?";
			if(ObjTool.isNotNull(UserSession.getAuthCode())){
				url +="authcode="+URLEncoder.encode(UserSession.getAuthCode())+"&ua="+URLEncoder.encode(BaseApplication.USER_AGENT);
			}
			LoginChecker.openPage(context, url, lm.getName(), null);
		}else{
			LoginChecker.openPage(context, lm.getValues()[0], lm.getName(), null);
		}
	}
	
	SureSubmitDialog.MySWOnclickListener dialogClickListener = new SureSubmitDialog.MySWOnclickListener() {
		
		@Override
		public void onSubmit(int i) {
			// ACTION_CALL places the call directly and requires the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		}
		
		@Override
		public void onLocation(int i) {
			// onLocation opens LocationActivity; onCancel does nothing.
			TranTool.toAct(context, LocationActivity.class);
		}
		
		@Override
		public void onCancel(int i) {
			
		}
	};
}
