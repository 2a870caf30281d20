/*
 * Comment popup for a topic, with two stance options (support and not support) next to the text
 * box. The initial selection comes from isSupport. submitComment turns isSupport into direction 1
 * or 2 and sends the same way as PopupWindowComment, but shows a progress dialog first. Dismissal
 * goes to CommentTopicDismissListener together with the PopDismissLIstener passed in. The
 * listeners and callback are separate classes that hold this popup and use its package-level
 * members.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.loader.CommentSendTask;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

public class PopupWindowCommentTopic extends PopupWindow {
	private int direction = 0;
	View.OnClickListener listener = new CommentTopicClickListener(this);
	NetCallBack sendCommentCallBack = new SendCommentTopicCallBack(this);
	Activity mContext;
	View mMenuView;
	private TextView summitTv;
	TextView supportTv, notSupportTv;
	public EditText commentEt;
	private String catID;
	private String conID;
	private String conTitle;
	private String mLabel;
	PopupWindowComment.CommentListener commentListener;
	CommentStruct commentStruct;
	/**
	 * Read at submit time, not only at construction, so any change before sending decides the
	 * direction sent.
	 */
	boolean isSupport;
	/**
	 * Created on first use and reused across submissions.
	 */
	private ProgressDialog progressDialog;

	public PopupWindowCommentTopic(Activity context, String catID,
			String conID, String conTitle, String mLabel, String supportTitle,
			String notSupportTitle, boolean isSupport, PopDismissLIstener pd,
			CommentStruct commentStruct, PopupWindowComment.CommentListener commentListener) {
		super(context);
		this.mContext = context;
		this.catID = catID;
		this.conID = conID;
		this.conTitle = conTitle;
		this.mLabel = mLabel;
		this.isSupport = isSupport;
		this.commentStruct = commentStruct;
		this.commentListener = commentListener;
		mMenuView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_vp_comment_new, null);
		commentEt = (EditText) mMenuView.findViewById(R.id.v_b_edittext);
		supportTv = (TextView) mMenuView.findViewById(R.id.support_tv);
		notSupportTv = (TextView) mMenuView
				.findViewById(R.id.not_support_tv);
		summitTv = (TextView) mMenuView.findViewById(R.id.send);
		supportTv.setOnClickListener(listener);
		notSupportTv.setOnClickListener(listener);
		summitTv.setOnClickListener(listener);
		supportTv.setText(supportTitle);
		notSupportTv.setText(notSupportTitle);
		// Exactly one of the two options starts selected.
		if (this.isSupport) {
			supportTv.setSelected(true);
		} else {
			notSupportTv.setSelected(true);
		}
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		mMenuView.setOnTouchListener(new CommentTopicTouchListener(this));
		commentEt.setOnKeyListener(new CommentTopicKeyListener(this));
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 调起
		// Set last. It carries pd so dismissal can report back through upUi.
		setOnDismissListener(new CommentTopicDismissListener(this, pd));
	}

	public interface PopDismissLIstener {
		public void upUi(boolean alter);
	}

	/**
	 * Cancelable, so the back key can close the dialog.
	 */
	protected void showProgressDialog(String msg){
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
		}
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
	
	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	protected void dismissProgressDialog(){
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	final void submitComment() {
		String msg = commentEt.getText().toString();
		if (ObjTool.isNotNull(msg)) {
			// Shown only for non-empty text. Nothing in submitComment hides it, so
			// dismissProgressDialog has to be called once the send completes.
			showProgressDialog("数据提交中请稍候...");
			switch (direction) {
			default:
				// 评论
				OnClickInfo info = new OnClickInfo();
				info.setLabel("评论");
				MATool.getInstance().sendActionLog(mContext, mLabel,
						"btn_click", JSONArray.toJSONString(info));
				StringBuffer strBuf = new StringBuffer();
				strBuf.append("content_").append(catID).append("-")
						.append(conID).append("-").append("1");
				// Assigned after the switch has already been evaluated. With only a default case,
				// the send always uses this value: isSupport true sends 1, false sends 2.
				if (isSupport) {
					this.direction = 1;
				} else {
					this.direction = 2;
				}
				String commentId = "";
				if (ObjTool.isNotNull(commentStruct)) {
					commentId = commentStruct.id;
				}
				// Logged-in users add the auth token as a fifth parameter, and guests send four.
				if (AppSession.UserSession.isLogin()) {
					new CommentSendTask(sendCommentCallBack).execute(
							strBuf.toString(), msg, direction, commentId,
							AppSession.UserSession.getAuth());
				} else {
					new CommentSendTask(sendCommentCallBack).execute(
							strBuf.toString(), msg, direction, commentId);
				}
				break;
			}

		} else {
			AppTool.tsMsg(mContext, "评论内容不能为空");
		}
	}

}
