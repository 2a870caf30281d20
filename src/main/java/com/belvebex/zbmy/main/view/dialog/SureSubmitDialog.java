/*
 * Confirmation dialog with an optional title, a message and OK/cancel buttons. The constructor
 * overloads set extra options: message gravity (loca) or whether cancel is shown. init, run from
 * onCreate, applies the stored values to the views. Clicks go straight to MySWOnclickListener, and
 * the dialog stays open unless the listener dismisses it.
 */
package com.belvebex.zbmy.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

public class SureSubmitDialog extends Dialog implements android.view.View.OnClickListener {
	private TextView message;
	private TextView title;
	
	private Button ok_button;
	private Button cancle_button;
	
	private String messageStr;
	private String titleStr;
	/**
	 * 0 keeps the layout's own gravity. Any other value is passed to setGravity on the message.
	 */
	private int loca=0;
	
	private MySWOnclickListener listener;
	Context context;
	/**
	 * Only the constructor taking a boolean can set this to false.
	 */
	private boolean isCancelBtnVisiable=true;
	/**
	 * listener stays null here, and SetListener must be called before a click, or onClick throws
	 * NullPointerException.
	 */
	public SureSubmitDialog(Context context) {
		super(context);
		this.context = context;
	}

	public SureSubmitDialog(Context context, int theme,
							MySWOnclickListener listener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
	}
	public SureSubmitDialog(Context context, int theme,
							MySWOnclickListener listener, String titleStr, String messageStr) {
		super(context, theme);
		this.context = context;
		this.messageStr = messageStr;
		this.titleStr = titleStr;
		this.listener = listener;
	}

	public SureSubmitDialog(Context context, int theme,
							MySWOnclickListener listener, String titleStr, String messageStr, int loca) {
		super(context, theme);
		this.context = context;
		this.messageStr = messageStr;
		this.titleStr = titleStr;
		this.listener = listener;
		this.loca=loca;
	}
	public SureSubmitDialog(Context context, int theme,
							MySWOnclickListener listener, String titleStr, String messageStr,	boolean isCancelBtnVisiable) {
		super(context, theme);
		this.context = context;
		this.messageStr = messageStr;
		this.titleStr = titleStr;
		this.listener = listener;
		this.isCancelBtnVisiable=isCancelBtnVisiable;
	}
	public void SetListener(MySWOnclickListener listener){
		this.listener=listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exchange_sure_submit);
		init();
	}

	public void init(){
		message = (TextView) findViewById(R.id.message);
		title = (TextView) findViewById(R.id.title);
		ok_button=(Button) findViewById(R.id.button_ok);
		cancle_button=(Button) findViewById(R.id.button_cancle);
		ok_button.setOnClickListener(this);
		cancle_button.setOnClickListener(this);
		// GONE removes the button from layout instead of leaving an empty slot.
		if (!isCancelBtnVisiable) {
			cancle_button.setVisibility(View.GONE);
		}
		// When ObjTool.isNotNull rejects the title, the title view is removed entirely.
		if(ObjTool.isNotNull(titleStr)){
			title.setText(titleStr);
			title.setVisibility(View.VISIBLE);
		}else{
			title.setVisibility(View.GONE);
		}
		// Set even when messageStr is null, in which case the TextView shows empty text.
		message.setText(messageStr);
		if (0!=loca) {
			message.setGravity(loca);
		}
	}

	
	public interface ListenerThree{
		void onClick(View v);
	}
	@Override
	public void onClick(View v) {
		// Does not dismiss, unlike ExitDialog.
		listener.onClick(v);
	}
	public interface MySWOnclickListener{
		/** 确定键为 onSubmit，其余为 onCancel */
		public default void onClick(View v) {
			if (v.getId() == R.id.button_ok) {
				onSubmit(v.getId());
			} else {
				onCancel(v.getId());
			}
		}

		default void onSubmit(int which) {
		}

		/**
		 * The default onClick does not call this. Only an overridden onClick can reach it.
		 */
		default void onLocation(int which) {
		}

		default void onCancel(int which) {
		}
	}
	public Button getOk_button() {
		return ok_button;
	}

	public void setOk_button(Button ok_button) {
		this.ok_button = ok_button;
	}

	/**
	 * Falls back to a lookup when init has not yet assigned the field. getOk_button has no such
	 * fallback and returns null before init.
	 */
	public Button getCancle_button() {
		if (cancle_button==null) {
			this.cancle_button =(Button) findViewById(R.id.button_cancle);
		}
		return cancle_button;
	}

	public void setCancle_button(Button cancle_button) {
		this.cancle_button = cancle_button;
	}
}
