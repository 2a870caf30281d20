/*
 * Applies download messages: PROGRESS rewrites the notification text with the percent; any other
 * message cancels notification 0, then installs on FINISH or shows a failure message unless a stop
 * was requested.
 */
package com.belvebex.zbmy.main.upgrade.service;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.AppTool;

/**
 * 下载的进度与结束：通知栏显示百分比；完成时去掉通知并安装，失败或中止时去掉通知
 */
public class UpdateHandler extends Handler {
	static final int PROGRESS = 1;
	/** 与 DownloadService 的 FINISH 相同 */
	static final int FINISH = 2;
	static final int FAIL = 3;
	private final DownloadService service;

	public UpdateHandler(DownloadService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		Notification notification = service.notification;
		if (msg.what == PROGRESS) {
			// The percent is read when the message is handled, so 42 shows as the ticker text, a
			// tab, then 42%.
			notification.contentView.setTextViewText(R.id.name, notification.tickerText + "\t" + service.progress + "%");
			service.notificationManager.notify(0, notification);
			return;
		}
		service.notificationManager.cancel(0);
		if (msg.what == FINISH) {
			service.installApk();
		} else if (!service.stopRequested) {
			AppTool.tsMsg(service, "下载失败");
		}
	}
}
