package com.belvebex.zbmy.main.util.common;

import android.content.Context;
import android.content.Intent;

import com.evnoto.util.ObjTool;

/**
 * 分享：用系统的分享面板发送标题和链接
 */
public class ShareHelper {
	/** 播放信息里的二维码（分享）地址 */
	public static final String EWIMA = "ewima";
	/** 播放信息里的节目时长（秒） */
	public static final String LENGTH = "length";

	/** 分享 text 与 url；imageUrl 由面板忽略，label 是统计标签 */
	public static void share(Context context, String text, String url, String imageUrl, String title, String label) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, ObjTool.isNotNull(text) ? text : url);
		Intent chooser = Intent.createChooser(send, "分享");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	public static void share(Context context, String url, String imageUrl, String title, String label) {
		share(context, title + " " + url, url, imageUrl, title, label);
	}
}
