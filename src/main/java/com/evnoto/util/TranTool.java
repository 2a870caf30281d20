/*
 * Starts activities through an Intent that carries an optional Bundle as extras. Some variants add
 * clear-top and single-top flags or new-task and clear-top flags. Variants with isFinish close the
 * calling activity after the launch.
 */
package com.evnoto.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TranTool {

	public static void toAct(Context pac, Class<?> cls) {
		toAct(pac, cls, null);
	}

	public static void toAct(Context pac, Class<?> cls, boolean isFinish) {
		toAct(pac, cls, null, isFinish);
	}

	public static void toAct(Context pac, Class<?> cls, Bundle bd) {
		Intent intent = new Intent(pac, cls);
		if (bd != null) {
			intent.putExtras(bd);
		}
		pac.startActivity(intent);
	}

	/**
	 * When isFinish is true, pac must be an Activity, or the cast throws ClassCastException.
	 * finish() runs only after startActivity.
	 */
	public static void toAct(Context pac, Class<?> cls, Bundle bd,
			boolean isFinish) {
		Intent intent = new Intent(pac, cls);
		if (bd != null) {
			intent.putExtras(bd);
		}
		pac.startActivity(intent);
		if (isFinish) {
			((Activity) pac).finish();
		}
	}

	public static void toActClearTop(Context pac, Class<?> cls) {
		toActClearTop(pac, cls, null);
	}

	public static void toActClearTop(Context pac, Class<?> cls, Bundle bd,
			boolean isFinish) {
		Intent intent = new Intent(pac, cls);
		if (null != bd) {
			intent.putExtras(bd);
		}
		// If cls is already in the task, the activities above it are removed, and single-top lets
		// the existing instance receive the intent in onNewIntent instead of being recreated.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pac.startActivity(intent);
		if (isFinish) {
			((Activity) pac).finish();
		}
	}

	public static void toActClearTop(Context pac, Class<?> cls, Bundle bd) {
		Intent intent = new Intent(pac, cls);
		if (null != bd) {
			intent.putExtras(bd);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		pac.startActivity(intent);

	}

	public static void toPushAct(Context pac, Class<?> cls, Bundle bd) {
		Intent intent = new Intent(pac, cls);
		if (null != bd) {
			intent.putExtras(bd);
		}
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as a service, start the
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pac.startActivity(intent);
	}
}
