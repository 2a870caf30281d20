/*
 * Video list screen that turns the LeftMenu list from the "data" extra into one ViewPager page per
 * menu, binds a PagerTab strip to the pager and shows the "title" extra in the header. onCreate's
 * order matters: views are found first, then the back button is wired and the extras are read, and
 * only then is the pager built from them. A single progress dialog is created lazily and shared by
 * showLoading and hideLoading.
 */
package com.belvebex.zbmy.main.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.MenuPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.PagerTab;
import com.belvebex.zbmy.yanting.R;

import java.util.List;

/**
 * 视频列表
 * 
 */
public class ShipinActivity extends BaseFragmengActivity {

	private PagerTab pagerTab;
	private ViewPager viewPager;
	private TextView backBtn;
	private TextView titleTv;
	private ProgressDialog progressDialog;

	private List<LeftMenu> menus;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_shipin_new);

		initViews();
		initBackButton();
		readIntent();
		initPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initPager() {
		titleTv.setText(title);
		// Keeps two off-screen pages unless the theme is 6 and there are at most two menus; for
		// example, theme 6 with 3 menus still gets the limit.
		if (6 != CustomApplication.themeIndex || menus.size() > 2) {
			viewPager.setOffscreenPageLimit(2);
		}
		viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager(),
				menus));
		pagerTab.setViewPager(viewPager);
		// The tab strip is bound only after the adapter is set, and then the first tab is
		// selected.
		pagerTab.selectTab(0);
	}

	private void readIntent() {
		// getExtras must not be null, and "data" must hold a serializable List of LeftMenu.
		menus = (List<LeftMenu>) getIntent().getExtras().getSerializable(
				"data");
		title = getIntent().getExtras().getString("title");
	}

	private void initBackButton() {
		backBtn.setBackgroundResource(R.drawable.back_btn_selector);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initViews() {
		pagerTab = (PagerTab) findViewById(R.id.pagertab);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		backBtn = (TextView) findViewById(R.id.headLeft);
		titleTv = (TextView) findViewById(R.id.headTitle);
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.headRl);
		switch (CustomApplication.themeIndex) {
		case 2:
			layout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
			break;
		default:
			break;
		}
	}

	/**
	 * 显示统一风格的进度对话框
	 */
	protected void showLoading() {

		// The dialog is created on first use only, so repeated showLoading calls reuse the same
		// one.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage("数据加载中,请稍候...");
		progressDialog.setCancelable(true);
		// 设置是否可以通过点击Back键取消
		progressDialog.show();

	}

	/**
	 * 
	 * 隐藏进度对话框
	 */
	protected void hideLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

}
