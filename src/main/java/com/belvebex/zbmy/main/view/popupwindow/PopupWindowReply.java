/*
 * Shows a small wrap-content, focusable popup that holds a reply icon. Tapping the icon calls
 * ReplyListener.onReplyListener with a fixed string and leaves the popup open. The touch
 * interceptor dismisses on outside events and on a release outside the pane, measured against
 * mPaneView's size.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.yanting.R;

public class PopupWindowReply extends PopupWindow {
	ReplyListener listener;
	public interface ReplyListener {
		void onReplyListener(String reply);
	}
	private ImageView reply = null;

	private Activity context;
	private View mPaneView;

	public PopupWindowReply(Activity context, ReplyListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	public PopupWindowReply(Activity context, String title, String content, String buttonText, ReplyListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	/**
	 * Builds the pane and window settings. Both constructors run it after storing listener, which
	 * the icon's click handler reads when tapped.
	 */
	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate( R.layout.popup_reply, null );
		this.reply = (ImageView) mPaneView.findViewById(R.id.reply);
		this.reply.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The popup stays open after this call; only the interceptor closes it.
				listener.onReplyListener("aaa");
			}
		});

		this.setContentView( mPaneView );

		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);
		
		this.setTouchInterceptor( new OnTouchListener() {

			public boolean onTouch( View v,MotionEvent event ) {

				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					dismiss();
					return true;
				}
				// Taps inside the pane reach the reply icon. DOWN outside is consumed and UP outside dismisses.
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					return !isInsidePane(event);
				}

				if ( event.getAction() == MotionEvent.ACTION_UP ) {
					if ( isInsidePane(event) ) {
						return false;
					}
					// A release outside the pane dismisses and consumes the event, so it never
					// reaches the icon.
					dismiss();
					return true;
				}

				return false;
			}

		} );

	}

	/**
	 * Bounds come from mPaneView's laid-out size, with right and bottom edges exclusive. For a
	 * 120x80 pane, (119, 79) is inside and (120, 0) is not. Before layout the size is 0x0, so
	 * every point counts as outside.
	 */
	private boolean isInsidePane(MotionEvent event) {
		return event.getX() >= 0 && event.getY() >= 0
				&& event.getX() < mPaneView.getWidth() && event.getY() < mPaneView.getHeight();
	}

}
