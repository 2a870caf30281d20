/*
 * On success it shows a toast, then passes commentListener the replied comment's id (empty when
 * commentStruct is null) and the text, and only then clears the box and dismisses, so the listener
 * still sees the text. On error the bar stays open with its text, and data[0] is shown.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;

/**
 * 评论发出：通知评论监听者，清空并关闭评论栏
 */
public class SendCommentCallBack implements NetCallBack {
	private final PopupWindowComment popup;

	public SendCommentCallBack(PopupWindowComment popup) {
		this.popup = popup;
	}

	@Override
	public void onSuccess(Object... data) {
		AppTool.tsMsg(popup.context, "评论成功");
		if (popup.commentListener != null) {
			popup.commentListener.sentComment(popup.commentStruct == null ? "" : popup.commentStruct.id,
					popup.commentEt.getText().toString());
		}
		popup.commentEt.setText("");
		popup.dismiss();
	}

	@Override
	public void onError(Object... data) {
		AppTool.tsMsg(popup.context, String.valueOf(data[0]));
	}
}
