/*
 * Home activity built on a sliding menu. onCreate loads the cached menu list, restores or creates
 * the content fragment and installs it in content_frame. It puts LeftFragment behind it in
 * menu_frame, sizes the menu and starts a background task. Each onResume runs and clears any
 * pending action stored in PendingActionStore. The back key opens the menu first and, once it is
 * showing, asks to exit. Fragments call switchContent, setTitleText and the other public helpers
 * to drive the shared content area.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.BackgroundTask;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.push.YueRemindService;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.prefs.PendingActionStore;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowAnnouncemnet;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 主Activity
 */
public class MainActivity extends BaseSlideActivity {
    public static String pendingUrl;
	private static final String TAG = "MainActivity" ;
	/**
	 * Static coordinates shared by every class that reads them; both stay 0 until set elsewhere.
	 */
	public static double latitude = 0;// 纬度
	public static double longitude = 0;// 经度
	private List<LeftMenu> menus = null;// 菜单列表
	private Context context;
	private ImageView rightImage;
	private TextView titleView;
	private Fragment contentFragment;
	private Fragment leftFragment;
	private Intent remindIntent;
	private PopupWindowAnnouncemnet announcementPopup;
	private ImageView homeImage;

	/**
	 * Android creates activities through the no-argument constructor; this one supplies the app
	 * name resource to BaseSlideActivity.
	 */
	public MainActivity() {
		super(R.string.app_name);
	}

	public MainActivity(int nameRes) {
		super(nameRes);
	}

	@Override
	public void onCreate(Bundle savedInstanceData) {
		super.onCreate(savedInstanceData);
		this.context = this;

		//获取本地的菜单
		String content = FileTool.readFile(AppConstants.FILE_CACHE_DIR + "meuns");
		if(ObjTool.isNotNull(content)) {
			menus = new MenuParser().parse(content);
		}

		// A fragment stored under the key "mContent" is restored if present. Otherwise the default
		// JRCDAFragment is built below.
		if (savedInstanceData != null) {
			contentFragment = getSupportFragmentManager().getFragment(
					savedInstanceData, "mContent");
		}

		if (contentFragment == null) {//无保存信息
			contentFragment = new JRCDAFragment();

			//为JRCDAFragment传数据，为其初始化页面
			if(ObjTool.isNotNull(menus)
					&&ObjTool.isNotNull(menus.get(0).getValues())
					&&ObjTool.isNotNull(menus.get(0).getValues())) {
				Bundle data = new Bundle();
				data.putSerializable("leftMenuList", (Serializable) menus);
				data.putString("catId",menus.get(0).getValues()[0]);
				data.putString("title",menus.get(0).getName());
				contentFragment.setArguments(data);
			}
		}

		leftFragment = new LeftFragment();
		// The layout holding content_frame is set before the replace is committed, so the
		// container exists when the transaction runs.
		setContentView(com.belvebex.zbmy.yanting.R.layout.content_frame);
		getSupportFragmentManager().beginTransaction().replace(com.belvebex.zbmy.yanting.R.id.content_frame, contentFragment)
				.commit();

		setBehindContentView(com.belvebex.zbmy.yanting.R.layout.menu_frame);
		getSupportFragmentManager().beginTransaction().replace(com.belvebex.zbmy.yanting.R.id.menu_frame,
				leftFragment).commit();

		getSlidingMenu().setTouchModeAbove(1);
		// The menu takes two thirds of the width PhoneUtil reports, so a width of 1080 gives a
		// menu 720 wide.
		getSlidingMenu().setBehindWidth(PhoneUtil.getDMWidth(this) * 2 / 3);

		startBackgroundTask();//启动后台任务

		//悦圈提醒服务
		remindIntent = new Intent(context, YueRemindService.class);
	}
	// 处理待执行的菜单动作
	public void handlePendingAction() {
		// The stored value is a JSON object with type, value and title. Its value is split on
		// ";;", so "a;;b" becomes ["a","b"], and a missing value gives optString's "" and a
		// one-element [""]. A parse error is only printed. The store is cleared in both cases, so
		// a bad entry is not retried on the next resume.
		String pendingAction = PendingActionStore.get(PendingActionStore.KEY_PENDING_ACTION);
        if (!TextUtils.isEmpty(pendingAction)) {
            try {
				JSONObject map = new JSONObject(pendingAction);
				ActionMenuStruct meial = new  ActionMenuStruct();
				meial.type = map.optString("type");
				meial.valueArray = map.optString("value").split(";;");
				meial.title = map.optString("title");
				LoginChecker.openAction(this, meial);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            PendingActionStore.clear();
         }
	}

	private void startBackgroundTask() {
		// 启动后台任务
		BackgroundTask task = new BackgroundTask();
		task.execute("");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any new intent delivered to this running activity closes the menu so the content is
		// visible.
		if (intent != null) {
			getSlidingMenu().showContent();       //收起菜单栏
		}
	}

	private void noop() {
	}

	public ImageView getRightImage() {
		return rightImage;
	}

	public void setRightClickListener(View.OnClickListener listener) {
		rightImage.setOnClickListener(listener);
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// the meat of switching the above fragment
	public void switchContent(Fragment fragment) {
		contentFragment = fragment;
		getSupportFragmentManager().beginTransaction()
				.replace(com.belvebex.zbmy.yanting.R.id.content_frame, fragment).commit();
		getSlidingMenu().showContent();
	}

	/**
	 * 回退栈多于一项时出栈
	 */
	public void popBackStackIfNeeded() {
		// popBackStack(null, 0) pops only the top entry. With three entries one is removed; with
		// one entry or none nothing happens.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1)
			getSupportFragmentManager().popBackStack(null, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after super.onResume, so a pending action is handled each time the activity comes
		// back to the foreground.
		handlePendingAction();
	}

	private void showExitDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						MainActivity.this.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		dialog.setCanceledOnTouchOutside(false);
		LinearLayout login = (LinearLayout) View.inflate(this,
				com.belvebex.zbmy.yanting.R.layout.text, null);
		TextView t = (TextView) login.findViewById(com.belvebex.zbmy.yanting.R.id.text);
		// Below API 14 the message is white, from 14 up it is black.
		if (getSdkVersion() < 14) {
			t.setTextColor(Color.WHITE);
		}else {
			t.setTextColor(Color.BLACK);
		}
		t.setText("确定要退出"+getResources().getString(R.string.app_name)+"吗?");
		dialog.setView(login);
		dialog.show();
	}

	/**
	 * Parses the legacy string form of the SDK level, so "19" gives 19. A value that is not a
	 * number leaves the result at 0.
	 */
	public int getSdkVersion() {
		int sdkVersion= 0;
		try {
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return sdkVersion;

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
	    boolean flag=true;
		// Only back key-up is handled here and consumed (flag stays true); every other event, back
		// key-down included, goes to the default dispatch. With the menu hidden the first back
		// press opens it; pressed again while the menu is open it hands off to
		// LoginChecker.confirmExit.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP)
		{
			if ( (getSlidingMenu().isMenuShowing()))
			{
				LoginChecker.confirmExit(this.context);
			}
			else
			{
				getSlidingMenu().toggle();
			}
		}
		else flag= super.dispatchKeyEvent(event);
		return flag;
	}
}
