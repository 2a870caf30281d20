/*
 * Fills the shared row from an InteractionMessage. Text messages show their text, picture messages
 * show a placeholder title with the picture loaded from fm_message, and failed sends show a
 * failure note in place of the time.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.InteractionMessage;

import java.util.List;

/**
 * 留言板消息：文字消息显示内容，图片消息（类型 2，内容为图片地址）显示图片；发送失败的标为待重发
 */
public class InteractionMessageAdapter extends ItemAdapter<InteractionMessage> {
	public InteractionMessageAdapter(List<InteractionMessage> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(InteractionMessage item) {
		return isPicture(item) ? "[图片]" : item.getFm_message();
	}

	@Override
	protected String desc(InteractionMessage item) {
		// The failure note takes priority, so a message that needs resending hides its time.
		return item.isNeedResend() ? "发送失败" : item.getFm_time();
	}

	@Override
	protected String image(InteractionMessage item) {
		// Returning null for text messages hides the image view in ItemAdapter.getView.
		return isPicture(item) ? item.getFm_message() : null;
	}

	/**
	 * The check is on the type string, and "2".equals(...) is false for a null type, so a message
	 * with no type is treated as text.
	 */
	public static boolean isPicture(InteractionMessage item) {
		return "2".equals(item.getFm_type());
	}
}
