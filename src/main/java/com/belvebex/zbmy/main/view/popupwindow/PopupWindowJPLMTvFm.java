/*
 * Shows a full-screen, focusable popup that holds an XChannelChooseView_jplm channel chooser, and
 * passes the caller's click listener and category id on to it. A touch listener on the root pane
 * closes the popup on any touch that no child view consumes. The window's touch interceptor
 * swallows outside events, so only touches on the pane itself close the popup.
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

import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm.OnChannelPaneClickListener;
import com.belvebex.zbmy.yanting.R;

public class PopupWindowJPLMTvFm extends PopupWindow {
	
	View mPaneView;
	private Activity context;
	XChannelChooseView_jplm cView;
	private String catId = null;
	
	public PopupWindowJPLMTvFm(Activity context,OnChannelPaneClickListener listener,String catId) {
		super(context);
		this.context = context;
		this.catId = catId;

		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate( R.layout.popup_tvfm_jplm, null );
		cView = (XChannelChooseView_jplm) mPaneView.findViewById(R.id.tvFmChooseView);
		cView.setPaneClickListener(listener);
		cView.setCatId(catId);
		this.setContentView( mPaneView );
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		
		this.setFocusable( true );
		setBackgroundDrawable( new ColorDrawable( 0xB0000000 ) );
		// The root pane's listener only gets touches that no child inside the chooser has handled,
		// so taps on channels do not reach it.
		mPaneView.setOnTouchListener( new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// It dismisses but returns false, so the event is not consumed and the pane's
				// normal touch handling still runs.
				dismiss();
				return false;
			}
		} );
		//以下拦截点击事件
		this.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch( View v,MotionEvent event ) {

				// Returning true consumes outside events before the window handles
				// them, so the window's own outside-touch dismissal never runs.
				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					return true;
				}
				// Down and up events pass through unchanged, so the chooser and the pane listener
				// receive them as usual.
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
