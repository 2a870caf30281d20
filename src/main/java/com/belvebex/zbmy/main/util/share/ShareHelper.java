package com.belvebex.zbmy.main.util.share;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：把文字交给系统的分享选择
 */
public class ShareHelper {
	public static void share(Context context, String text, String title) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(send, title));
	}
}
