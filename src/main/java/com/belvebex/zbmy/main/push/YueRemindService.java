/*
 * Shows each incoming intent as a system notification built from its title and content extras,
 * handled on the IntentService worker thread.
 */
package com.belvebex.zbmy.main.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.belvebex.zbmy.yanting.R;

/**
 * 预约提醒：收到的提醒（标题、内容）显示为通知
 */
public class YueRemindService extends IntentService {
	public YueRemindService() {
		super("YueRemindService");
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onHandleIntent(Intent intent) {
		// A missing title is skipped, since the title is also hashed to form the notification id.
		if (intent == null || intent.getStringExtra("title") == null) {
			return;
		}
		// Reminders with equal titles share that id, so a later one replaces the earlier.
		Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(intent.getStringExtra("title")).setContentText(intent.getStringExtra("content")).build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(intent.getStringExtra("title").hashCode(), notification);
	}
}
