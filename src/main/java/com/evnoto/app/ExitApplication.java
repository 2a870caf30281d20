/*
 * Keeps one list of open screens so that exit can finish them all at once.
 */
package com.evnoto.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的界面，退出应用时一并关闭
 */
public class ExitApplication {
	private static ExitApplication instance;
	private final List<Activity> activities = new LinkedList<Activity>();

	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Removing the activity first means an activity added again moves to the end instead of
		// appearing twice.
		activities.remove(activity);
		activities.add(activity);
	}

	public void exit() {
		for (Activity activity : activities) {
			// Screens that are already finishing are skipped.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Emptying the list drops the references to the screens after they are finished.
		activities.clear();
	}
}
