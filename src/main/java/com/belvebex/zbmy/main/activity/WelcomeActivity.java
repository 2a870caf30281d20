/*
 * Runs the splash screen. It restores the saved area into CustomApplication.themeIndex, sends a
 * client session, requests system info, and, when the network is available, shows the area logo
 * and a countdown. The countdown runs as delayed posts on handler. When the count runs out or the
 * countdown box is tapped, handleLaunchIntent opens either the content named by a push payload or
 * MainActivity, then finishes; without a network only the network settings are opened. If system
 * info carries update details, a dialog offers an APK download, which the download callback hands
 * to the package installer.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.ContentView;
import com.jalrirex.protollib.util.JSONHelper;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.loader.AdImageLoadTask;
import com.belvebex.zbmy.main.loader.DownloadTask;
import com.belvebex.zbmy.main.loader.MenuParser;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.model.AppRecoStruct;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.prefs.AreaManager;
import com.belvebex.zbmy.main.util.prefs.SharedPreferencesHepler;
import com.belvebex.zbmy.main.util.prefs.SplashSetting;
import com.belvebex.zbmy.main.view.AppRecoView;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.PhoneUtil;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements AppRecoView.CallBack{
	private String logTag="WelcomeActivity";
	protected static long startTime3;
	private AppRecoView recoView;//广告信息

	LinearLayout countdownLayout; //倒计时布局
	TextView countdownText,skipText; //倒计时提示语，跳过

	int countdownSeconds; //倒计时秒数

	ImageView logoView;

	SharedPreferences.Editor editor = null;
	boolean isSkipped = false;
	int skipCount = 0;
	int adIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * 读取存储的区域号
		 */
		int localIndex = AreaManager.getSavedArea();
		// -1 means no area was saved, so the default themeIndex stays; the index picks the logo
		// below and the user-agent tag used by WebInnerOpenActivity.
		if (localIndex != -1)
		{
			CustomApplication.themeIndex  = localIndex;
		}

		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.act_welcome);

		context = WelcomeActivity.this;

		startTime3 = SplashSetting.getCountdownTime(); //倒计时毫秒数
		// Milliseconds from SplashSetting become whole seconds, so 3000 ms and 3500 ms both give
		// 3.
		countdownSeconds = (int) (startTime3 / 1000l);

		pageTitle = "欢迎页面";

		MATool.getInstance().sendClientSession(context);
		
		loadAdInfo();
		
		checkNetwork();
	}

	void checkNetwork(){
		if (PhoneUtil.isNetAvaiable(context)) {
			initViews6();
		} else {
			LoginChecker.showNetworkSettings(context);//无网络时打开网络设置
		}
	}

	@SuppressWarnings("deprecation")
	void initViews6(){
		logoView = (ImageView) findViewById(R.id.logoIv);

		LogUtils.e(logTag + "countyFlag : " + CustomApplication.themeIndex);

		/**LOGO 图次**/
		switch (CustomApplication.themeIndex) {
			case 1:
				logoView.setBackgroundResource(R.drawable.def_ad);
				break;
			case 2:
				logoView.setBackgroundResource(R.drawable.adver_bg_zizhou);
				break;
			case 3:
				logoView.setBackgroundResource(R.drawable.adver_bg_pingwu);
				break;
			case 4:
				logoView.setBackgroundResource(R.drawable.adver_bg_beichuan);
				break;
			case 5:
				logoView.setBackgroundResource(R.drawable.adver_bg_zitong);
				break;
			case 6:
				logoView.setBackgroundResource(R.drawable.adver_bg_yanting);
				break;
			default:
				break;
		}

		recoView = (AppRecoView) findViewById(R.id.app_reco_view);
		countdownLayout = (LinearLayout ) findViewById(R.id.ll_countdown);
		countdownText = (TextView ) findViewById(R.id.tv_countdown);
		skipText = (TextView ) findViewById(R.id.tv_jump);

		countdownLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { //跳过
				skipCount++ ;
				// Only the first tap navigates: pending countdown steps are dropped so the timer
				// cannot open the next page a second time.
				if (skipCount == 1)
				{
					handler.removeCallbacksAndMessages(null); //停止倒计时
					handleLaunchIntent();
				}
				
			}
		});

		showSplash();//启动倒计时
	}
	
	/**
	 * 显示欢迎界面
	 */
	final void showSplash() {
		startCountdown(); //启动倒计时
	}

	final int viewStateOne = 1;
	final int viewStateTwo = 2;
	Timer timer;
	String tempText = "";
	private void startCountdown(){
		recoView.setVisibility(View.GONE);
		logoView.setVisibility(View.VISIBLE);
		
		CountdownOperate operate = new CountdownOperate();

		// The first step waits 2 s, then each step shows the remaining seconds, decrements them
		// and reposts itself 1 s later. With 3 seconds, 3s shows at 2 s, 2s at 3 s and 1s at 4 s,
		// and the next page opens at 5 s; a count of 0 opens it at 2 s.
		handler.postDelayed(new CountdownTask(operate), 2000L);
	}
	/**
	 * 倒计时显示提示语
	 */
	class CountdownOperate implements Runnable {
		@Override
		public void run() {
			if (countdownSeconds > 0) //不到时间
			{
				countdownText.setText(countdownSeconds + "s");
			}
			else if (countdownSeconds == 0)
			{
				skipText.setText("跳过广告");
			}

			countdownSeconds--;
		}

	}

	/**
	 * 每秒更新倒计时，结束后进入下一页
	 */
	class CountdownTask extends TimerTask {
		private CountdownOperate operate;
		public CountdownTask(CountdownOperate operate) {
			super();
			this.operate = operate;
		}
		@Override
		public void run() {
			if ((countdownSeconds) > 0)
			{
				// This step runs on the main thread because handler posts it, so runOnUiThread
				// runs operate immediately, before the repost.
				WelcomeActivity.this.runOnUiThread(operate);
				handler.postDelayed(new CountdownTask(operate), 1000);
			}
			else
			{
				// Clearing the handler drops any other queued step before leaving the splash.
				handler.removeCallbacksAndMessages(null); //清空任务，隐藏掉欢迎界面

				handleLaunchIntent();
			}
		}
	}

	private void loadAdInfo() {
		new MenuParser(new NetCallBack() {

			@Override
			public void netEnd(Object result) {
				if (result != null) {
					SystemInfo info = (SystemInfo) result;
					// isFinishing keeps the dialog from being built once the splash is already
					// closing.
					if (info.updateInfo != null && !isFinishing()) {
						showUpdateDialog(info);
					}
				}
			}
		}).execute();
	}

	final void handleLaunchIntent(){
		// A push launch puts a JSON string under extras with type and value keys. value is split
		// on ;; so a;;b becomes two entries, and the title comes from the separate title extra.
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("extras") != null)
		{
			LogUtils.e("执行推送分支"+getIntent().getExtras().getString("extras"));
			Bundle bundle = getIntent().getExtras();
			String top = bundle.getString("extras");
			try {
				JSONObject top_json = new JSONObject(top);
				ActionMenuStruct menuStruct = new ActionMenuStruct();
				menuStruct.type = top_json.optString("type");
				menuStruct.valueArray = top_json.optString("value").split(";;");
				menuStruct.title = bundle.getString("title");

				ContentView contentView = new ContentView();
				contentView.setContent_title(menuStruct.title);
				contentView.setSwitch_type(menuStruct.type);
				contentView.setIs_push("1");
				MATool.getInstance().sendActionLog(this, "内容点击", "content_view", JSONHelper.toJSON(contentView));
				// For type app the payload, with the title added, is saved to preferences under
				// WEIXIN_JSON_INFO before MainActivity opens; other types are opened through
				// LoginChecker.openAction.
				if("app".equals(menuStruct.type)){
					Intent intent = new Intent(this, MainActivity.class);
					top_json.put("title", menuStruct.title);
					SharedPreferencesHepler.savePrefsFile(
							SharedPreferencesHepler.WEIXIN_JSON_INFO,
							top_json.toString());
					startActivity(intent);
					finish();
				}else{
					LoginChecker.openAction(this, menuStruct);
					finish();
				}
			} catch (Exception e) {
				// Bad JSON or a failing open finishes the splash without opening any page.
				LogUtils.e("推送分支抛出异常"+e.toString());
				finish();
			}
		}else{
			LogUtils.e("执行正常分支");
			startActivity(new Intent(context,MainActivity.class));
			finish();
		}
	}

	/**
	 * handleMessage ignores every message; the handler only queues the delayed countdown steps, so
	 * removeCallbacksAndMessages(null) stops the countdown.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case viewStateOne:
			case viewStateTwo:
			default:
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back never leaves directly; exitOnDoublePress handles it and the key is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LoginChecker.exitOnDoublePress(context);// 点击两次推出应用（一定时间内）
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;

	}

	private String cachedTag = "";
	boolean isRedirected = false;

	private void showUpdateDialog(final SystemInfo info){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Back and outside taps cannot dismiss the dialog; Cancel only closes it and the countdown
		// keeps running.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.info_ico).setTitle("更新");
		builder.setMessage(info.updateInfo.name + "\n" + info.updateInfo.desc);

		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without a download URL the button only closes the dialog.
				if (info.updateInfo.url == null){
					return;
				}
				new DownloadTask(callback, "正在获取安装文件").execute(info.updateInfo.url);
			}

		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}

	@Override
	public void clickLastImg() {
		// Reached through AppRecoView.CallBack. It hides the ad view, shows the logo again and
		// starts another countdown from the current, unreset count.
		LoginChecker.fadeOut(recoView, 100L);
		recoView.setVisibility(View.GONE);
		logoView.setVisibility(View.VISIBLE);
		showSplash();
	}

	ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

		}
	};
	/**
	 * 应用升级：下载完成后安装
	 */
	NetCallBack callback = new NetCallBack() {
		public void netEnd(Object result) {
			if (result != null) {
				// The result is the local path of the downloaded file. Only a name ending in apk
				// is handed to the installer, started in a new task; anything else shows an error
				// toast.
				File f = new File((String) result);
				if (isApkFile((String) result)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType( //设置数据路径
							Uri.fromFile(f),
							"application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //设定任务栈
					WelcomeActivity.this.startActivity(intent);
				} else {
					AppTool.tsMsg(context, "无法安装应用,下载的文件错误");
				}
			}
		}
	};

	final boolean isApkFile(String file){
		String name = FileTool.getFileNameWithType(file);
		// A null name from FileTool counts as not an APK.
		return name != null && name.endsWith("apk");
	}


	/** 加载启动广告 */
	public void loadAdImage() {
		LogUtils.e("获取广告图片---------loadAdImg");
		new AdImageLoadTask(adImageCallBack).execute("");
	}

	NetCallBack adImageCallBack = new NetCallBack() {

		@SuppressWarnings("unchecked")
		public void netEnd(Object result) {
			if (null != result) {
				// The loaded entries are added to recoView only for a non-null result;
				// startCountdown keeps that view hidden.
				recoView.addEntries((List<AppRecoStruct>) result);
			}
		}
	};

	class KeyValue{
		public String key;
		public String value;
	}

}
