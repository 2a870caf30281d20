/*
 * Shows a full-screen, non-focusable dialog from the popup_one_button layout with a title, a
 * message, one button and a close icon, using the same wiring as the one-button popup. The touch
 * interceptor stores each press's screen position in x and y. The button passes that position to
 * rightButListener, and the close icon or an outside touch passes it to forkListener, each before
 * dismiss.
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
import com.evnoto.util.ObjTool;

public class PopupWindowTiming extends PopupWindow {


	private ImageView fork = null;  //右上角X
	private TextView title = null;  //标题
	private TextView content = null;  //内容
	private Button botton_ok = null;  //好的按钮

	PopupWindowListener listener = null;  //监听器

	private View mPaneView;
	private Activity context;

	/**
	 * Set on every ACTION_DOWN from raw screen coordinates, and 0 until the first press.
	 */
	float x;  //按下位置相对于屏幕的x坐标
	float y;  //按下位置相对于屏幕的y坐标

	public PopupWindowTiming(Activity context, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	/**
	 * 初始化内容
	 */
	public PopupWindowTiming(Activity context, String title, String content, String buttonText, PopupWindowListener listener) {
		// This constructor sets the content text as given, even when empty, and never hides the
		// content view.
		super(context);
		this.context = context;
		this.listener = listener;
		init();
		this.title.setText(title);
		this.content.setText(content);
		this.botton_ok.setText(buttonText);
	}

	/**
	 * 初始化内容
	 */
	public void initData(String title, String content, String buttonText) {
		this.title.setText(title);
		// Content failing ObjTool.isNotNull makes the content view GONE. No path in this class
		// makes it VISIBLE again.
		if(ObjTool.isNotNull(content)) {
			this.content.setText(content);
		} else {
			this.content.setVisibility(View.GONE);
		}
		this.botton_ok.setText(buttonText);
	}

	/**
	 * 初始化内容
	 */
	public void initData(Spanned title, String content, String buttonText) {
		// Same as the String overload, but the title can carry spans.
		this.title.setText(title);
		if(ObjTool.isNotNull(content)) {
			this.content.setText(content);
		} else {
			this.content.setVisibility(View.GONE);
		}
		this.botton_ok.setText(buttonText);
	}

	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate(R.layout.popup_one_button, null);
		this.fork = (ImageView) mPaneView.findViewById(R.id.fork);
		this.title = (TextView) mPaneView.findViewById(R.id.title);
		this.content = (TextView) mPaneView.findViewById(R.id.content);
		this.botton_ok = (Button) mPaneView.findViewById(R.id.botton_ok);

		this.fork.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss, with the last recorded press position.
				listener.forkListener(x, y);
				dismiss();
			}
		});

		this.botton_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.rightButListener(x, y);
				dismiss();
			}
		});

		this.setContentView( mPaneView );

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);

		// Not focusable, so the window leaves input focus with the activity.
		this.setFocusable(false);
		setBackgroundDrawable( new ColorDrawable( 0xB0000000 ) );

		this.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch( View v,MotionEvent event ) {

				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					// Outside touches behave like the close icon, and the event is consumed.
					listener.forkListener(x, y);
					dismiss();
					return true;
				}
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					// Stores raw, screen-relative coordinates and lets the press continue to the
					// views.
					x = event.getRawX();
					y = event.getRawY();
					return false;
				}

				if ( event.getAction() == MotionEvent.ACTION_UP ) {
					return false;
				}

				return false;
			}

		} );
	}


}
