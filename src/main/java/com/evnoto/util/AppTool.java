/*
 * Static Android helpers for UI and packages. Two shared Toasts show short and long messages; each
 * is created with the Context of its first call, and later calls only change its text. The class
 * can also launch another installed app through its launcher activity and show one
 * exit-confirmation dialog at a time. It also checks whether an APK file on disk is older than a
 * required version code.
 */
package com.evnoto.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.evnoto.app.ExitApplication;

import java.util.List;

public class AppTool {

	public static Toast myShortToast = null;
	public static Toast myLongToast = null;

	public static Dialog dialog = null;

	// 显示消息时间较短
	public static void tsMsg(Context context, String msg) {
		// Reusing one Toast means a new message replaces the text of the toast already on screen
		// instead of queuing another one.
		if (myShortToast == null) {
			myShortToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		} else {
			myShortToast.setText(msg);
		}
		myShortToast.show();
	}

	// 显示消息时间较长
	public static void tlMsg(Context context, String msg) {
		if (myLongToast == null) {
			myLongToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		} else {
			myLongToast.setText(msg);
		}
		myLongToast.show();
	}

	public static void startApkActivity(Context ctx, String packname) {
		PackageManager pckMan = ctx.getPackageManager();
		PackageInfo pckInfo = null;
		try {
			// Throws NameNotFoundException when the package isn't installed; the empty catch below
			// turns that into a silent no-op.
			pckInfo = pckMan.getPackageInfo(packname, 0);
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(pckInfo.packageName);
			List<ResolveInfo> apps = pckMan.queryIntentActivities(
					resolveIntent, 0);
			// 没有启动Activity的应用返回空列表
			ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
			// The first activity matching MAIN and LAUNCHER is used, and setting an explicit
			// component makes startActivity open exactly that activity; an app without one is not
			// launched.
			if (ri != null) {
				String className = ri.activityInfo.name;
				resolveIntent.setComponent(new ComponentName(packname,
						className));
				ctx.startActivity(resolveIntent);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	public static void exitApk(Context mContext) {
		// Builds and shows a new dialog unless the stored one passes ObjTool.isNotNull and is
		// still showing, so a second call while it is open does nothing.
		if (!ObjTool.isNotNull(dialog) || (!dialog.isShowing())) {
			dialog = new AlertDialog.Builder(mContext)
					.setTitle("提示")
					.setMessage("是否退出？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface,
										int which) {
									// Confirming hands off to the shared ExitApplication instance;
									// the negative button does nothing beyond the dialog's default
									// dismissal.
									ExitApplication.getInstance().exit();
								}

							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).create();
			dialog.show();
		}
	}

	public static boolean needDownload(Context mContext, String appPath,
			int versionCode) {
		boolean result = false;
		PackageInfo packageInfo = mContext.getPackageManager()
				.getPackageArchiveInfo(appPath, PackageManager.GET_ACTIVITIES);
		// A download is needed when the file at appPath yields no PackageInfo or applicationInfo
		// per ObjTool.isNotNull, or when its versionCode is lower; e.g. file version 5 against
		// required 6 gives true, and 6 against 6 gives false.
		if (!ObjTool.isNotNull(packageInfo)
				|| (!ObjTool.isNotNull(packageInfo.applicationInfo))) {
			result = true;
		} else if (packageInfo.versionCode < versionCode) {
			result = true;
		}

		return result;
	}

}
