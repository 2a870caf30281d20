/*
 * Bottom-anchored popup for writing a comment, with a text box and a send button, and the soft
 * keyboard toggled when built. submitComment reads the text and logs a click through MATool. It
 * builds a content key from catID and conID and sends it with CommentSendTask to
 * sendCommentCallBack. The auth token is added only for logged-in users. The click, touch and key
 * listeners and the callback are separate classes that hold this popup and reach its package-level
 * members.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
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

public class PopupWindowComment extends PopupWindow{
	/**
	 * Never changed in this class, so 0 is always sent as the third task parameter.
	 */
	private int direction=0;
	/**
	 * Field initializers run before the constructor body, so the listener exists when summitTv
	 * binds it.
	 */
	View.OnClickListener listener=new CommentClickListener(this);
	NetCallBack sendCommentCallBack =new SendCommentCallBack(this);
	Activity context;
	View mMenuView;
	private TextView summitTv;
	public EditText commentEt;
	private String catID;
	private String conID;
	private String conTitle;
	private String mLabel;
	CommentListener commentListener;
	CommentStruct commentStruct;
	
	public interface CommentListener{
		public void sentComment(String id,String msg);
	}

	public PopupWindowComment(Activity context,String catID,String conID,String conTitle ,String mLabel,CommentStruct commentStruct,CommentListener commentListener) {
		super(context);
		this.context = context;
		this.catID=catID;
		this.conID=conID;
		this.conTitle=conTitle;
		this.mLabel=mLabel;
		this.commentStruct=commentStruct;
		this.commentListener=commentListener;
		mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_vp_comment, null);
		commentEt = (EditText) mMenuView.findViewById(R.id.v_b_edittext);
		summitTv = (TextView) mMenuView.findViewById(R.id.send);
		summitTv.setOnClickListener(listener);
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		mMenuView.setOnTouchListener(new CommentTouchListener(this));
		commentEt.setOnKeyListener(new CommentKeyListener(this));
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard, so it hides the keyboard if it was already showing.
		imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);//调起
	}


	final void submitComment() {
		String msg=commentEt.getText().toString();
		if(ObjTool.isNotNull(msg)){
			// The switch has only a default case, so every direction value takes this branch.
			switch (direction) {
			default:
				//评论
				OnClickInfo info = new OnClickInfo();
				info.setLabel("评论");
				MATool.getInstance().sendActionLog(context,mLabel,"btn_click", JSONArray.toJSONString(info));
				StringBuffer strBuf = new StringBuffer();
				// For example, catID "12" and conID "345" give the key "content_12-345-1".
				strBuf.append("content_").append(catID)
				.append("-").append(conID)
				.append("-").append("1");
				String commentId = "";
				// Sends the given comment's id when commentStruct is present, otherwise an empty
				// string.
				if(ObjTool.isNotNull(commentStruct)){
					commentId = commentStruct.id;
				}
				// Logged-in users send five parameters and guests send four, so the task must
				// accept both lengths.
				if(AppSession.UserSession.isLogin()){
					new CommentSendTask(sendCommentCallBack).execute(strBuf.toString(), msg,direction,commentId,AppSession.UserSession.getAuth());
				}else{
					new CommentSendTask(sendCommentCallBack).execute(strBuf.toString(), msg,direction,commentId);
				}
				break;
			}
			
		}else{
			// Text rejected by ObjTool.isNotNull shows a toast and sends nothing.
			AppTool.tsMsg(context, "评论内容不能为空");
		}
	}


}
