/*
 * Shows an announcements popup. initPage sets up the page, and initListeners starts
 * AnnouncementLoadTask. A non-null result list appears in a centred popup that ignores outside
 * touches and resizes for the soft keyboard. showPopup shows that popup again below the main view,
 * but only once a load has created it.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.loader.AnnouncementLoadTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnnouncemnet;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;

import java.util.ArrayList;

public class XDemoActivity extends BaseActivity {

	PopupWindowAnnouncemnet announcePopup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_demo);
		initPage();

	}


	private void initPage() {
		context = XDemoActivity.this;
		label = getResources().getString(R.string.CatDetActivity);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
	}

	@Override
	public void initListeners() {
		super.initListeners();
		loadContent();
	}



	/**
	 * 获取公告内容
	 */
	public void loadContent() {
		new AnnouncementLoadTask(new NetCallBack() {

			@SuppressWarnings("unchecked")
			public void netEnd(Object result) {
				if (null != result) {
					showAnnouncement((ArrayList<ContentStruct>)result);
				}
			}

		}).execute("");
	}

	public void showPopup(){
		if(announcePopup!=null){
			announcePopup.showAsDropDown((View) findViewById(R.id.main));
		}
	}

	/***
	 * 显示活动公告
	 */
	private void showAnnouncement(ArrayList<ContentStruct> list) {
		
		// initPage set context to this activity, so the cast to Activity holds.
		announcePopup = new PopupWindowAnnouncemnet((Activity) context, list);
		announcePopup.setOutsideTouchable(false);
		announcePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		announcePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		announcePopup.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
	}

}
