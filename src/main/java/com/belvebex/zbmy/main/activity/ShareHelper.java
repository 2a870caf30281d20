/*
 * Each static overload builds a one-off ShareHelper and calls share(null), which copies the title,
 * text and URL into the Share singleton and opens the chooser. The constructor keeps only the
 * context, text, title and url.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.view.View;

import com.evnoto.util.ObjTool;

/**
 * 分享：标题、说明和链接交给系统的分享选择框（Share）。图片地址随参数传入，分享的是文字。
 * EWIMA、LENGTH 为播放服务的参数名（分享地址、节目时长）。
 */
public class ShareHelper {
	public static final String EWIMA = "ewima";
	public static final String LENGTH = "length";

	private final Context context;
	private final String text;
	private final String title;
	private final String url;

	/**
	 * @param text     说明
	 * @param title    标题
	 * @param url      链接
	 * @param imageUrl 缩略图
	 * @param coverUrl 默认封面
	 * @param site     来源
	 */
	public ShareHelper(Context context, String text, String title, String url, String imageUrl, String coverUrl, String site) {
		this.context = context;
		this.text = text;
		this.title = title;
		this.url = url;
	}

	/** 点击分享按钮时 */
	public void share(View anchor) {
		Share share = Share.getInstance();
		share.setTitle(title);
		// An empty text falls back to the title, so text "" with title "News" shares "News"
		// followed by the link.
		share.setText(ObjTool.isNotNull(text) ? text : title);
		share.setLink(url);
		share.showActivity(context);
	}

	/** 分享一段文字 */
	public static void share(Context context, String text, String label) {
		// The label becomes the title and, through the fallback, the text too, with no link.
		new ShareHelper(context, text, label, null, null, null, null).share(null);
	}

	/** 分享链接：链接、缩略图、标题、页面名 */
	public static void share(Context context, String url, String imageUrl, String title, String label) {
		// The title fills both the title and the text, so the body is the title, a space, and the
		// URL.
		new ShareHelper(context, title, title, url, imageUrl, null, null).share(null);
	}

	/** 分享链接：说明、链接、缩略图、标题、页面名 */
	public static void share(Context context, String text, String url, String imageUrl, String title, String label) {
		// Here the description and the title are separate, so an empty description still falls
		// back to the title.
		new ShareHelper(context, text, title, url, imageUrl, null, null).share(null);
	}

	/** 网页的分享：标题、缩略图、分享标题、链接 */
	public static void shareCustomerMessage(String title, String imageUrl, String shareTitle, String url, Context context) {
		// An empty shareTitle falls back to the page title, and the page title is always used as
		// the text.
		new ShareHelper(context, title, ObjTool.isNotNull(shareTitle) ? shareTitle : title, url, imageUrl, null, null).share(null);
	}
}
