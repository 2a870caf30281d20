/*
 * Full-screen popup with a title, a text field, OK/cancel buttons and a close icon. Each control
 * is wired to a listener class that holds this popup. Title and button texts come from the
 * four-argument constructor or from initData, and both need the views that init finds, which every
 * constructor creates first. The soft keyboard is toggled when built, and EditorTouchInterceptor
 * sees touches first. content, x, y and listener are package-level so the helper classes can use
 * them.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

public class PopupWindowEditor extends PopupWindow {
	private Activity context;
	private View mPaneView;
	private ImageView fork = null;
	private TextView title = null;
	EditText content = null;
	private Button botton_ok = null;
	private Button botton_cancle = null;
	/**
	 * x and y are not written anywhere in this class.
	 */
	float x;
	float y;
	PopupWindowListener listener = null;

	public PopupWindowEditor(Activity context, Spanned title, String ok,String cancel, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
		// Must follow init, because the views are null until it runs.
		this.title.setText(title);
		this.botton_ok.setText(ok);
		this.botton_cancle.setText(cancel);
	}

	public PopupWindowEditor(Activity context, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}
	
	/**
	 * Used with the two-argument constructor. It can be called again to change the labels.
	 */
	public void initData(Spanned title, String ok,String cancel) {
		this.title.setText(title);
		this.botton_ok.setText(ok);
		this.botton_cancle.setText(cancel);
	}
	private void init() {
		mPaneView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_editor, null);
		fork = (ImageView) mPaneView.findViewById(R.id.fork);
		title = (TextView) mPaneView.findViewById(R.id.title);
		content = (EditText) mPaneView.findViewById(R.id.content);
		botton_ok = (Button) mPaneView.findViewById(R.id.botton_ok);
		botton_cancle = (Button) mPaneView.findViewById(R.id.botton_cancle);

		fork.setOnClickListener(new EditorForkClickListener(this));
		botton_cancle.setOnClickListener(new EditorCancelClickListener(this));
		botton_ok.setOnClickListener(new EditorOkClickListener(this));
		content.setFocusable(true);

		setContentView(mPaneView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		// A focusable popup can take input focus, so the keyboard can type into content.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Toggles the keyboard, so it hides it if it was already showing.
		imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);//调起

		// The interceptor receives touch events before the popup's own handling.
		setTouchInterceptor(new EditorTouchInterceptor(this));
	}
	
}
