/*
 * Shows a wrap-content, focusable popup with two text items and reports the tapped one to
 * PopupListLintener as 1 or 2, after dismissing itself. The touch interceptor dismisses on outside
 * events and on a release outside the content bounds. Touches inside fall through to the items.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

/**
 * 时间表项目列表
 * 
 */
public class PopupWindowLists extends PopupWindow {
	

	
	/**
	 * Receives the chosen item as a number: 2 for the yxgz view and 1 for the sjjr view.
	 */
	public interface PopupListLintener {
		
		/**
		 * 子项按钮监听
		 */
		void selectItem(int item);
		
	}
	
	private View mPaneView;
	
	private TextView sjjr = null;  //时间轴节目按钮
	private TextView yxgz = null;  //运行规则按钮
	
	
	PopupListLintener popListListener = null;
	
	private Activity context;

	public PopupWindowLists(Activity context, PopupListLintener popListListener) {
		super(context);
		this.context = context;
		this.popListListener = popListListener;
		init();
	}

	/**
	 * Called once from the constructor after popListListener is stored. The click handlers read
	 * popListListener only when an item is tapped, so it must be non-null by then.
	 */
	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate(R.layout.popup_list, null);
		this.sjjr = (TextView) mPaneView.findViewById(R.id.sjjr);
		this.yxgz = (TextView) mPaneView.findViewById(R.id.yxgz);
		this.yxgz.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismiss is called before the callback, so the listener runs after the close has
				// started.
				dismiss();
				popListListener.selectItem(2);
			}
		});
		this.sjjr.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				popListListener.selectItem(1);
			}
		});
		
		this.setContentView( mPaneView );
		
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);
		
		this.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch( View v,MotionEvent event ) {

				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					dismiss();
					return true;
				}
				// Outside the content, ACTION_DOWN is consumed and ACTION_UP closes the popup; taps
				// inside reach the items.
				if ( event.getAction() == MotionEvent.ACTION_DOWN && isOutside(v, event) ) {
					return true;
				}

				if ( event.getAction() == MotionEvent.ACTION_UP && isOutside(v, event) ) {
					dismiss();
					return true;
				}

				return false;
			}

		} );

	}

	/**
	 * True when the view-local point lies outside [0, width) by [0, height). For a 200x100 view,
	 * (200, 50) is outside and (199, 50) is inside, because the right and bottom edges are
	 * exclusive.
	 */
	private boolean isOutside(View v, MotionEvent event) {
		return event.getX() < 0 || event.getY() < 0 || event.getX() >= v.getWidth() || event.getY() >= v.getHeight();
	}
	
}
