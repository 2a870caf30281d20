/*
 * Runs however the popup closes, so the progress dialog always closes with it. The owner's upUi
 * gets isSupport as it stands when the popup closes, and a null pd skips that call.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.widget.PopupWindow;

/**
 * 话题评论栏关闭：收起进度框，把所选的立场（支持为 true）告诉打开它的界面
 */
public class CommentTopicDismissListener implements PopupWindow.OnDismissListener {
	private final PopupWindowCommentTopic popup;
	private final PopupWindowCommentTopic.PopDismissLIstener pd;

	public CommentTopicDismissListener(PopupWindowCommentTopic popup, PopupWindowCommentTopic.PopDismissLIstener pd) {
		this.popup = popup;
		this.pd = pd;
	}

	@Override
	public void onDismiss() {
		popup.dismissProgressDialog();
		if (pd != null) {
			pd.upUi(popup.isSupport);
		}
	}
}
