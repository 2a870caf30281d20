/*
 * Shows a full-screen, non-focusable dialog from popup_two_button with a title, a message, ok and
 * cancel buttons and a close icon. The touch interceptor records each press's screen position. Ok
 * calls leftButListener, cancel calls rightButListener, and the close icon or an outside touch
 * calls forkListener. Each passes that position and then dismisses.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

/**
 * 带两个按钮的弹出框
 * 
 */
public class PopupWindowTwoButton extends PopupWindow {

	private ImageView fork = null;  //右上角X
	private TextView title = null;  //标题
	private TextView content = null;  //内容
	private Button botton_ok = null;  //好的按钮
	private Button botton_cancle = null;  //取消按钮
	
	PopupWindowListener listener = null;  //监听器
	
	private View mPaneView;
	private Activity context;
	
	/**
	 * Set on every ACTION_DOWN from raw screen coordinates. Both stay 0 until the first press.
	 */
	float x;  //按下位置相对于屏幕的x坐标
	float y;  //按下位置相对于屏幕的y坐标
	
	/**
	 * 初始化内容
	 * @param title 标题
	 * @param content 内容
	 * @param okContent 确定按钮文本
	 * @param cancelContent 取消按钮文本
	 */
	public PopupWindowTwoButton(Activity context, Spanned title, Spanned content, String okContent, String cancelContent, PopupWindowListener listener) {
		// Fills all four texts as given. Spanned title and content can carry formatting.
		super(context);
		this.context = context;
		this.listener = listener;
		init();
		this.title.setText(title);
		this.content.setText(content);
		this.botton_ok.setText(okContent);
		this.botton_cancle.setText(cancelContent);
	}

	public PopupWindowTwoButton(Activity context, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	/**
	 * 初始化内容
	 * @param title 标题
	 * @param content 内容
	 * @param okContent 确定按钮文本
	 * @param cancelContent 取消按钮文本
	 */
	public void initData(Spanned title, Spanned content, String okContent, String cancelContent) {
		// There is no empty check here: content is set as given and the content view is never
		// hidden, unlike the one-button popups.
		this.title.setText(title);
		this.content.setText(content);
		this.botton_ok.setText(okContent);
		this.botton_cancle.setText(cancelContent);
	}
	
	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate( R.layout.popup_two_button, null );
		this.fork = (ImageView) mPaneView.findViewById(R.id.fork);
		this.title = (TextView) mPaneView.findViewById(R.id.title);
		this.content = (TextView) mPaneView.findViewById(R.id.content);
		this.botton_ok = (Button) mPaneView.findViewById(R.id.botton_ok);
		this.botton_cancle = (Button) mPaneView.findViewById(R.id.botton_cancle);

		this.fork.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.forkListener(x, y);
				dismiss();
			}
		});
		
		this.botton_cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel is reported through rightButListener, which is the right-hand button
				// callback.
				listener.rightButListener(x, y);
				dismiss();
			}
		});
		
		this.botton_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ok (left) button maps to leftButListener, and its object argument is always null.
				listener.leftButListener(x, y, null);
				dismiss();
			}
		});

		this.setContentView( mPaneView );

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);

		this.setFocusable(false);
		setBackgroundDrawable( new ColorDrawable( 0xB0000000 ) );
		
		this.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch( View v,MotionEvent event ) {

				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					// An outside touch is reported like the close icon, then the popup dismisses
					// and the event is consumed.
					listener.forkListener(x, y);
					dismiss();
					return true;
				}
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					// Raw coordinates are screen-relative, and these are what each callback
					// receives.
					x = event.getRawX();
					y = event.getRawY();
					return false;
				}

				if ( event.getAction() == MotionEvent.ACTION_UP ) {
					return false;
				}

				return false;
			}
		});
	}
}
