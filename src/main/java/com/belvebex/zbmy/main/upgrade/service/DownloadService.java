/*
 * Runs an APK download as a bound, sticky service and then hands the file to the package
 * installer. onStartCommand reads the URL, save path, title and theme icon from the starting
 * intent. A client then binds and drives the work through DownloadBinder, whose startDownload
 * shows an ongoing notification and starts a DownloadThread. The download itself runs on a
 * separate thread built from downloadTask. progress, stopRequested and downloadFinished are shared
 * between these threads and the binder's getters, and completion goes through handler as a FINISH
 * message before installApk opens the saved file and reports "finish" to the callback.
 */
package com.belvebex.zbmy.main.upgrade.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.jalrirex.protollib.R;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.evnoto.util.ObjTool;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {
	String apkUrl = "";
	private int versionCode;
	private Thread downloadThread;
	private DownloadBinder binder;
	private static final int NOTIFICATION_ID = 0;
	private int iconRes = R.drawable.ic_launcher;
	private String title = "正在下载";
	/**
	 * Default download target; onStartCommand replaces it only with a path that stays under
	 * /sdcard/mytvTemp.
	 */
	String savePath="/sdcard/mytvTemp/Appcditv.apk";
	Notification notification;
	int progress;
	NotificationManager notificationManager;
	/**
	 * Written by the binder and the download threads and read back through the binder getters;
	 * both start false.
	 */
	boolean stopRequested,downloadFinished=false;
	CustomApplication app;

	public interface DownloadCallback {
		public void onResult(Object result);
	}
	DownloadCallback callback;
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// Under START_STICKY the system may restart the service with a null intent; an empty
		// intent makes every extra fall back to its default.
		if (intent == null) intent = new Intent();
		versionCode = intent.getIntExtra("versioncode", 0);
		if(ObjTool.isNotNull(intent.getStringExtra("apkUrl"))){
			apkUrl = intent.getStringExtra("apkUrl");
		}
		if(ObjTool.isNotNull(intent.getStringExtra("saveFileName"))){
			// A saveFileName of "x.apk" gives /sdcard/mytvTemp/Appx.apk; a name whose canonical
			// form lands outside that folder is dropped, and the previous savePath stays.
			String candidatePath = "/sdcard/mytvTemp/App"+intent.getStringExtra("saveFileName");
			if (isInsideFolder(new File("/sdcard/mytvTemp"), new File(candidatePath))) {
				savePath = candidatePath;
			}
		}
		if(ObjTool.isNotNull(intent.getStringExtra("titleStr"))){
			title = intent.getStringExtra("titleStr");
		}
		// pick the notification icon matching the app's theme
		switch(CustomApplication.themeIndex) {
			// Any themeIndex other than 1 to 6 leaves iconRes as it was, which starts as the
			// default launcher icon.
			case 1:
				iconRes = R.drawable.ic_launcher;
				break;
			case 2:
				iconRes  = com.belvebex.zbmy.yanting.R.drawable.ic_launcher_zizhou;
				break;
			case 3:
				iconRes  = com.belvebex.zbmy.yanting.R.drawable.ic_launcher_pingwu;
				break;
			case 4:
				iconRes  = com.belvebex.zbmy.yanting.R.drawable.ic_launcher_beichuan;
				break;
			case 5:
				iconRes  = com.belvebex.zbmy.yanting.R.drawable.ic_launcher_zitong;
				break;
			case 6:
				iconRes  = com.belvebex.zbmy.yanting.R.drawable.ic_launcher_yanting;
				break;
		}
        return START_STICKY;
    }
	@Override
	public IBinder onBind(Intent intent) {
		
		// binder is created in onCreate, which runs before any bind, so every client gets the same
		// DownloadBinder.
		return binder;
		
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		System.out.println("downloadservice ondestroy");
		app.setInitialized(false);
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("downloadservice onUnbind");
		return super.onUnbind(intent);
	}
	
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		System.out.println("downloadservice onRebind");
	}
	
	@Override
	public void onCreate() {
		
		super.onCreate();
		binder = new DownloadBinder();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		app = (CustomApplication) getApplication();
		
	}

	
	/**
	 * Built when the instance is constructed, before onCreate; every thread started by
	 * runDownloadThread reuses this one runnable.
	 */
	private Runnable downloadTask = new DownloadRunnable(this);

	public class DownloadBinder extends Binder {
		public void startDownload() {
			
			// downloadThread is assigned only in runDownloadThread, so a new DownloadThread starts
			// only if none has been recorded or the recorded one has ended.
			if (downloadThread == null || !downloadThread.isAlive()) {
				progress = 0;
				showNotification();
				new DownloadThread(DownloadService.this).start();
			}
			
		}

		public void stopDownload() {
			stopRequested = true;
		}

		public int getProgress() {
			return progress;
		}

		public boolean isStopRequested() {
			return stopRequested;
		}
		public boolean isDownloadFinished() {
			return downloadFinished;
		}
		public void sendFinishMessage(){

			// Posts FINISH (2) to handler, which was created with this service when the instance
			// was constructed.
			handler.sendEmptyMessage(FINISH);
		}

		public void setCallback(DownloadCallback callback) {
			DownloadService.this.callback = callback;
		}
	}

	/**
	 * Clears a stop request left from an earlier run before starting a fresh worker, so that
	 * request does not cancel this one.
	 */
	final void startDownload() {
		stopRequested = false;
		runDownloadThread();
	}

	private void showNotification() {
		long when = System.currentTimeMillis();
		notification = new Notification(iconRes, title, when);
		// An ongoing-event notification cannot be dismissed by the user; later notify calls with
		// NOTIFICATION_ID replace it.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews rv = new RemoteViews(this.getPackageName(), com.belvebex.zbmy.yanting.R.layout.download_notification_layout);
		rv.setImageViewResource(com.belvebex.zbmy.yanting.R.id.image, iconRes);
		rv.setTextViewText(com.belvebex.zbmy.yanting.R.id.name, title+"\t正在下载...");
		notification.contentView = rv;
		// This intent will be executed when the user clicks the notification
		// message in the notification drawer
		Intent intent = new Intent(this, MainActivity.class);
		// FLAG_UPDATE_CURRENT updates an existing pending intent with request code 0 instead of
		// creating another.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = pendingIntent;
		notificationManager.notify(NOTIFICATION_ID, notification);
		

	}

	private void runDownloadThread() {
		
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
		
	}

	private static final int FINISH = 2;

	Handler handler = new UpdateHandler(this);

	Context context = this;
	final void installApk() {
		File apkFile = new File(savePath);
		// If no file exists at savePath, nothing happens and the callback is not called.
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// A service has no task of its own, so starting the installer activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
			context.startActivity(intent);
			if(callback!=null){
				callback.onResult("finish");
			}

		}
	}
	int retryCount = 0;

	private static boolean isInsideFolder(File folder, File file) {
		try {
			// Canonical paths resolve ".." and links first. The trailing separator keeps a sibling
			// such as /sdcard/mytvTempX from matching the prefix, and any IOException counts as
			// outside.
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	
}
