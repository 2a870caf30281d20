/*
 * One listener serves the send button and both stance buttons. Send submits; any other view sets
 * isSupport to true only for support_tv and marks exactly one of the two stance views as selected.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

import com.belvebex.zbmy.yanting.R;

/**
 * 话题评论栏：选支持或反对，“发送”
 */
public class CommentTopicClickListener implements View.OnClickListener {
	private final PopupWindowCommentTopic popup;

	public CommentTopicClickListener(PopupWindowCommentTopic popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.send) {
			popup.submitComment();
			return;
		}
		popup.isSupport = v.getId() == R.id.support_tv;
		popup.supportTv.setSelected(popup.isSupport);
		popup.notSupportTv.setSelected(!popup.isSupport);
	}
}
