/*
 * Like the plain comment callback, except that the progress dialog is closed first on both success
 * and error. On success the text is read for the listener before the box is cleared; on error the
 * bar stays open with its text.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 话题评论发出：收起进度框，通知评论监听者，清空并关闭评论栏
 */
public class SendCommentTopicCallBack implements NetCallBack {
	private final PopupWindowCommentTopic popup;

	public SendCommentTopicCallBack(PopupWindowCommentTopic popup) {
		this.popup = popup;
	}

	@Override
	public void onSuccess(Object... data) {
		popup.dismissProgressDialog();
		AppTool.tsMsg(popup.mContext, "评论成功");
		if (popup.commentListener != null) {
			popup.commentListener.sentComment(popup.commentStruct == null ? "" : popup.commentStruct.id,
					popup.commentEt.getText().toString());
		}
		popup.commentEt.setText("");
		popup.dismiss();
	}

	@Override
	public void onError(Object... data) {
		popup.dismissProgressDialog();
		AppTool.tsMsg(popup.mContext, String.valueOf(data[0]));
	}
}
