/*
 * Shows a full-width comment box with a text field and a send button, and toggles the soft
 * keyboard when built. Both the send button and the enter key call submitComment. Empty text gets
 * a toast. Non-empty text is first logged as an action event; then a logged-in user's text goes to
 * CommentListener.sentMessage and SendCommentTask and the field is cleared, while other users are
 * sent to LoginActivity. The task's callback parses the reply and passes its result flag to
 * CommentListener.result.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.loader.SendCommentTask;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

public class PopupWindowSendMessage extends PopupWindow {
	private Activity context;
	View mMenuView;
	private TextView summitTv;
	public EditText commentEt;
	private String auth;  //认证信息
	private String channel;  //频道（广播 电视）
	private String mLabel;   //统计标签

	/**
	 * 发消息监听器
	 */
	public interface CommentListener {
		/**
		 * Receives the server's result flag for a sent comment.
		 */
		public void result(boolean result);
        /**
         * Receives the text as soon as the send starts, before any server reply.
         */
        public void sentMessage(String mss);
	}


	CommentListener commentListener;

	public PopupWindowSendMessage(Activity context, String auth, String channel,String mLabel,CommentListener commentListener) {
		super(context);
		this.context = context;
		this.auth = auth;
		this.channel = channel;
		this.mLabel = mLabel;
		this.commentListener = commentListener;


		mMenuView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_vp_comment, null);
		commentEt = (EditText)mMenuView.findViewById(R.id.v_b_edittext);
		summitTv =    (TextView)mMenuView.findViewById(R.id.send);
		// listener is a field initialiser, and those run before the constructor body, so it is
		// already set here.
		summitTv.setOnClickListener(listener);

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// With pop_layout's top at 300, a release at y 250 dismisses and a release at
					// y 350 does not. Every touch is consumed either way.
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

		// Pressing the enter key (key down only) submits the text once.
		commentEt.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					submitComment();
					// Returning true consumes the enter key-down, so the EditText does not handle
					// it itself.
					return true;
				}
				return false;
			}
		});

		// 自动弹出键盘
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			submitComment();
		}
	};


	/*---发表评论方法---*/
	final void submitComment() {
		// Reads the field's current text at call time.
		String mss = commentEt.getText().toString();
		if(ObjTool.isNotNull(mss)) {
			//统计代码
			OnClickInfo onClickInfo = new OnClickInfo();
			onClickInfo.setLabel("发消息");
			// Logging happens before the login check, so it is sent even when the user is
			// redirected to log in.
			MATool.getInstance().sendActionLog(context,mLabel,"btn_click", JSONArray.toJSONString(onClickInfo));

			if (UserSession.isLogin()) {
				// The caller gets the text before the request starts, and the server's verdict
				// arrives later through result.
				commentListener.sentMessage(mss);
				// Starts the task with the session's user auth, the literal "1" and the text. The
				// stored auth field is not passed here.
				new SendCommentTask(sendCommentCallBack).execute(UserSession.getUserAuth(), "1", mss);
				// The field is cleared right away, without waiting for the server's answer.
				commentEt.setText("");
        	} else {
				// Users who are not logged in keep their text in the field, and no request is
				// made.
				TranTool.toAct(context, LoginActivity.class);
			}
		}else {
			AppTool.tsMsg(context, "评论内容不能为空");
		}
	}

	/*---接收处理评论返回数据---*/
	NetCallBack sendCommentCallBack = new NetCallBack() {

		@Override
		public void onPreRequest() {

		}

		@Override
		public void onSuccess(String jsonObj) {
			// Empty responses are ignored, so result is not called. A reply without a result key
			// reads as false through fastjson's getBooleanValue.
			if(ObjTool.isNotNull(jsonObj)) {
				JSONObject jsonObject = JSONObject.parseObject(jsonObj);
				boolean result = jsonObject.getBooleanValue("result");
				commentListener.result(result);
			}
		}

		// On failure, neither CommentListener callback is called.
		@Override
		public void onFailed(String errMsg, int errorCode) {

		}
	};


}
