/*
 * Shows the about screen: the app label with its version, an icon picked by the theme index, and
 * five rows. Three rows open AboutDescriptionActivity, AboutFeedBackActivity and
 * AboutDeclareActivity, one starts a version check, and one opens UpdateCommunicateActivity. The
 * version check runs VersionCheckTask with netCallBack. When the returned SystemInfo carries
 * updateInfo, a dialog offers to open the update URL. When it does not, a message says the app is
 * current. onCreate sets the layout before init, because initViews looks up the views that
 * initListeners then wires.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrirex.protollib.model.OnClickInfo;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.task.VersionCheckTask;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.callback.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.TranTool;

/**
 * 关于页面
 *
 */
public class AboutActivity extends BaseActivity {

	RelativeLayout gywmLayout,fkLayout,flsmLayout,jcgxLayout,bbsmLayout;
	protected OnClickInfo clickInfo2;
	private ImageView launcherIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		init();

	}

	private void init(){
		// context is set first because the click listener and network callbacks show toasts and
		// dialogs through it.
		context = this;
		label="关于";
		initViews();
		initListeners();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		TextView appName = (TextView) findViewById(R.id.appName);
		// The text is the label, " v", then the version, so a label X at version 1.2 reads "X
		// v1.2".
		appName.setText(CustomApplication.appLabel+" v"+PhoneUtil.getApplicationVersion(this));

		gywmLayout = (RelativeLayout) findViewById(R.id.gywm_ll);
		fkLayout = (RelativeLayout) findViewById(R.id.fk_ll);
		flsmLayout = (RelativeLayout) findViewById(R.id.flsm_ll);
		jcgxLayout = (RelativeLayout) findViewById(R.id.jcgx_ll);
		bbsmLayout = (RelativeLayout) findViewById(R.id.bbsm_ll);
		launcherIcon = (ImageView) findViewById(R.id.iv_launcher);

	}

	@Override
	public void initListeners() {
		super.initListeners();
		headerHolder.headTitleTv.setText("关于");
		gywmLayout.setOnClickListener(clickListener);
		fkLayout.setOnClickListener(clickListener);
		flsmLayout.setOnClickListener(clickListener);
		jcgxLayout.setOnClickListener(clickListener);
		bbsmLayout.setOnClickListener(clickListener);

		// Indexes 1 to 6 each pick an icon, and only index 1 takes it from the library's
		// resources. Any other value leaves the image set in the layout.
		switch (CustomApplication.themeIndex){
			case 1:
				launcherIcon.setImageResource(com.jalrirex.protollib.R.drawable.ic_launcher);
				break;
			case 2:
				launcherIcon.setImageResource(R.drawable.ic_launcher_zizhou);
				break;
			case 3:
				launcherIcon.setImageResource(R.drawable.ic_launcher_pingwu);
				break;
			case 4:
				//北川
				launcherIcon.setImageResource(R.drawable.ic_launcher_beichuan);
				break;
			case 5:
				//梓潼
				launcherIcon.setImageResource(R.drawable.ic_launcher_zitong);
				break;
			case 6:
				launcherIcon.setImageResource(R.drawable.ic_launcher_yanting);
				break;
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.gywm_ll:
				TranTool.toAct(AboutActivity.this,AboutDescriptionActivity.class);
				break;
			case R.id.fk_ll:
				TranTool.toAct(AboutActivity.this,AboutFeedBackActivity.class);
				break;
			case R.id.flsm_ll:
				TranTool.toAct(AboutActivity.this,AboutDeclareActivity.class);
				break;
			case R.id.jcgx_ll:
				checkUpdate();
				break;
			case R.id.bbsm_ll:
				// The notes screen opens only when AppConstants.ifUpdate is false. When an update
				// is flagged, a toast asks the user to update first.
				if (!AppConstants.ifUpdate) {
					TranTool.toAct(AboutActivity.this, UpdateCommunicateActivity.class);
				}else {
					AppTool.tsMsg(context, "发现有更新版本,请更新至最新版本号。");
				}
				break;
			default:
				break;
			}
		}
	};
	
	NetCallBack netCallBack = new NetCallBack(){

		@Override
		public void onStart() {
			AppTool.tsMsg(context, "正在检查版本更新...");
		}
		
		@Override
		protected void onSuccess(Object rs) {
			// A null result is ignored with no message. Only a non-null updateInfo counts as a
			// newer version.
			if (rs!=null) {
				SystemInfo systemInfo = (SystemInfo) rs;
				if (systemInfo.updateInfo != null) {
					showUpdateDialog(systemInfo);
				}else {
					AppTool.tlMsg(context, "您当前已是最新版本！");
				}
			}
		}
		
		@Override
		protected void onFailure(String failMsg) {
			// The superclass failure handling runs before the toast.
			super.onFailure(failMsg);
			
			AppTool.tlMsg(context, "检查更新失败,请稍后重试!");
		}
	};

	protected  void checkUpdate(){
		VersionCheckTask versionChkTask = new VersionCheckTask(netCallBack);
		versionChkTask.execute();
	}

	private void showUpdateDialog(final SystemInfo systemInfo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Because the dialog is not cancellable, it closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.info_ico).setTitle("更新");
		builder.setMessage(systemInfo.updateInfo.name+"\n"+systemInfo.updateInfo.desc);
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// An empty URL shows only a toast. Any other string is parsed as a URI and sent in
				// an ACTION_VIEW intent.
				if (systemInfo.updateInfo.url.equals("")) {
					AppTool.tsMsg(context, "正在疯狂的寻找下载地址...");
				}else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse(systemInfo.updateInfo.url);
					intent.setData(uri);
					startActivity(intent);
				}

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	final boolean isApkFile(String url){
		String fileEnds = FileTool.getFileNameWithType(url);
		// A null name gives false. Otherwise the name is true only if it ends in "apk".
		if (fileEnds != null && fileEnds.endsWith("apk")) {
			return true;
		}
		return false;
	}

	ServiceConnection serviceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
		}
	};
}
