/*
 * Shows a full-screen, non-focusable dialog from popup_one_imageview with a title, a message, a
 * tappable image and a close icon. Tapping the image calls rightButListener. The close icon or an
 * outside touch calls forkListener. Each passes the screen position of the last press, recorded by
 * the interceptor, and then dismisses. A third constructor adapts the simpler PopupButtonClickBack
 * to PopupWindowListener.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

/**
 * 带一个图片的弹出框
 * 
 */
public class PopupWindowOneImageView extends PopupWindow {

	private ImageView fork = null;  //右上角X
	private TextView title = null;  //标题
	private TextView content = null;  //内容
	private ImageView imageView_ok = null;  //好的按钮
	
	PopupWindowListener listener = null;  //监听器
	
	Activity context;
	
	private View mPaneView;
	
	/**
	 * Set on each ACTION_DOWN from the raw screen position. Both stay 0 until the first press.
	 */
	float x;  //按下位置相对于屏幕的x坐标
	float y;  //按下位置相对于屏幕的y坐标
	
	/**
	 * 初始化内容
	 * @param title 标题
	 * @param content 内容
	 * @param imageResId 图片资源id
	 */
	public PopupWindowOneImageView(Activity context, Spanned title, Spanned content, int imageResId, PopupWindowListener listener) {
		// Sets the content as given, without the empty check that initData applies, so the content
		// view is never hidden on this path.
		super(context);
		this.context = context;
		this.listener = listener;
		init();
		this.title.setText(title);
		this.content.setText(content);
		this.imageView_ok.setImageResource(imageResId);
	}

	public PopupWindowOneImageView(Activity context, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	/** 按钮回调：确定（图片）、关闭 */
	public interface PopupButtonClickBack {
		/**
		 * Called when the image is tapped. The adapting constructor always passes null here.
		 */
		void btnOk(String result);

		/**
		 * Called for the close icon and for touches outside the window.
		 */
		void btnClose();
	}

	public PopupWindowOneImageView(Activity context, final PopupButtonClickBack back) {
		// rightButListener maps to btnOk(null) and forkListener maps to btnClose. leftButListener
		// does nothing, because no view in this class calls it.
		this(context, new PopupWindowListener() {
			@Override
			public void leftButListener(float x, float y, Object tag) {
			}

			@Override
			public void rightButListener(float x, float y) {
				back.btnOk(null);
			}

			@Override
			public void forkListener(float x, float y) {
				back.btnClose();
			}
		});
	}

	/**
	 * 初始化内容
	 * @param title 标题
	 * @param content 内容
	 * @param imageResId 图片资源id
	 */
	public void initData(Spanned title, Spanned content, int imageResId) {
		this.title.setText(title);
		// When content fails ObjTool.isNotNull, the content view goes GONE. No path here restores
		// it, so later calls with content keep it hidden.
		if(ObjTool.isNotNull(content)) {
			this.content.setText(content);
		} else {
			this.content.setVisibility(View.GONE);
		}
		this.imageView_ok.setImageResource(imageResId);
	}
	
	private void init() {
		LayoutInflater infla = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mPaneView = infla.inflate(R.layout.popup_one_imageview, null);
		this.fork = (ImageView) mPaneView.findViewById(R.id.fork);
		this.title = (TextView) mPaneView.findViewById(R.id.title);
		this.content = (TextView) mPaneView.findViewById(R.id.content);
		this.imageView_ok = (ImageView) mPaneView.findViewById(R.id.imageView_ok);
		
		this.fork.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.forkListener(x, y);
				dismiss();
			}
		});
		
		this.imageView_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image acts as the confirm button. The callback runs before dismiss and gets
				// the last recorded press position.
				listener.rightButListener(x, y);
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
					// An outside touch counts as closing: forkListener runs, the popup dismisses,
					// and the event is consumed.
					listener.forkListener(x, y);
					dismiss();
					return true;
				}
				if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
					// Raw, screen-relative coordinates are stored for the next callback.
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
