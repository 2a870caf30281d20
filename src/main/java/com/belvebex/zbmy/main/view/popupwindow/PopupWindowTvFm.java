/*
 * Shows a full-screen, focusable popup holding an XChannelChooseView channel chooser that reports
 * to the caller's listener. A touch listener on the root pane dismisses on any touch that no child
 * consumes. The window's touch interceptor swallows outside events, so only touches on the pane
 * close the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.view.XChannelChooseView;
import com.belvebex.zbmy.main.view.XChannelChooseView.OnChannelPaneClickListener;
import com.belvebex.zbmy.yanting.R;

public class PopupWindowTvFm extends PopupWindow {
	
	View mPaneView;
	private Activity context;
	XChannelChooseView cView;
	
	public PopupWindowTvFm(Activity context,OnChannelPaneClickListener listener) {
		super(context);
		this.context = context;

		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate( R.layout.popup_tvfm, null );
		cView = (XChannelChooseView) mPaneView.findViewById(R.id.tvFmChooseView);
		// Chooser clicks go straight to the caller. This class does not dismiss on them.
		cView.setPaneClickListener(listener);
		
		this.setContentView( mPaneView );
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		
		this.setFocusable( true );
		setBackgroundDrawable( new ColorDrawable( 0xB0000000 ) );
		// The pane's listener only receives touches that the chooser's children did not handle.
		mPaneView.setOnTouchListener( new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// It returns false after dismissing, so the event is not consumed and normal
				// handling continues.
				dismiss();
				return false;
			}
		} );
		//以下拦截点击事件
		this.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch( View v,MotionEvent event ) {

				// Outside events are consumed here, so the window never dismisses itself on an
				// outside touch. Down and up events pass on to the chooser and pane.
				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					return true;
				}
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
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
