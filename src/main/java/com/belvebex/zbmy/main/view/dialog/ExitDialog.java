/*
 * Confirm-exit dialog with a title and OK/cancel buttons. The title defaults to "是否退出?" unless a
 * title that passes ObjTool.isNotNull is given. Views are bound in init, which runs from onCreate,
 * so they do not exist before the dialog is created. Every button click dismisses the dialog and
 * hands the clicked view to MyEOnclickListener. Its default onClick turns the button id into
 * getExitData and then onConfirm or onCancle.
 */
package com.belvebex.zbmy.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

public class ExitDialog extends Dialog implements android.view.View.OnClickListener {
	private TextView title;
	
	private Button button_ok;
	private Button button_cancle;
	
	private String titleStr = "是否退出?";
	private MyEOnclickListener listener;
	Context context;

	/**
	 * listener stays null here, so SetListener must be called before any button is clicked, or
	 * onClick throws NullPointerException.
	 */
	public ExitDialog(Context context) {
		super(context);
		this.context = context;
	}
	public ExitDialog(Context context,  int theme,MyEOnclickListener listener) {
		super(context, theme);
		this.context = context;
		this.listener = listener;
	}
	public ExitDialog(Context context,  int theme,MyEOnclickListener listener, String titleStr) {
		super(context, theme);
		this.context = context;
		if(ObjTool.isNotNull(titleStr)){
			this.titleStr = titleStr;
		}
		this.listener = listener;
	}
	/** 确定时调用 listener（BUTTON_POSITIVE），取消只关闭 */
	public ExitDialog(Context context, int theme, final DialogInterface.OnClickListener listener, String titleStr) {
		// The adapter passes null as the dialog argument, so the wrapped listener must not rely on
		// it.
		this(context, theme, new MyEOnclickListener() {
			@Override
			public void onConfirm() {
				listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
			}
		}, titleStr);
	}
	public void SetListener(MyEOnclickListener listener){
		this.listener=listener;
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit_submit);
		init();
	}

	public void init(){
		title = (TextView) findViewById(R.id.title);
		button_ok=(Button) findViewById(R.id.button_ok);
		button_cancle=(Button) findViewById(R.id.button_cancle);
		button_ok.setOnClickListener(this);
		button_cancle.setOnClickListener(this);
		title.setText(titleStr);
	}

	
	public interface ListenerThree{
		void onClick(View v);
	}
	@Override
	public void onClick(View v) {
		// dismiss runs before the callback, so the listener always sees the dialog already closed.
		dismiss();
		listener.onClick(v);
	}
	/** 按钮点击：默认按确定/取消分别调用 getExitData(true/false) 与 onConfirm()/onCancle() */
	public interface MyEOnclickListener{
		public default void onClick(View v) {
			// Any id other than button_ok takes the cancel branch, not just button_cancle.
			boolean ok = v.getId() == R.id.button_ok;
			getExitData(ok);
			if (ok) {
				onConfirm();
			} else {
				onCancle();
			}
		}

		/**
		 * Empty defaults let implementers override only the hooks they need.
		 */
		default void getExitData(boolean isExit) {
		}

		default void onConfirm() {
		}

		default void onCancle() {
		}
	}
	
	
}
