/*
 * A process-wide singleton that holds a title, text and link and sends them as a plain-text
 * ACTION_SEND inside a system chooser. Values persist between calls, so all three should be set
 * before showActivity.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.Intent;

import com.evnoto.util.ObjTool;

/**
 * 分享：标题、说明和链接交给系统的分享选择框
 */
public class Share {
	private static final Share instance = new Share();
	private String title;
	private String text;
	private String link;

	public static Share getInstance() {
		return instance;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void showActivity(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// Text and link are joined with a space only when the text is non-empty. For example, "Hi"
		// plus a link gives "Hi link", empty text gives just the link, and a null link adds
		// nothing.
		intent.putExtra(Intent.EXTRA_TEXT, (ObjTool.isNotNull(text) ? text + " " : "") + (link == null ? "" : link));
		context.startActivity(Intent.createChooser(intent, "分享"));
	}
}
