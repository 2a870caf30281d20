/*
 * Full-screen popup that shows one zoomable image loaded from a URL through the application's
 * shared image loader, with a close icon. initData can be called after construction, and again to
 * replace the image. ImageTouchInterceptor sees touches first.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.yanting.R;
import com.ru.truba.touchgallery.TouchView.TouchImageView;

public class PopupWindowImage extends PopupWindow {
	private Activity context;
	private View mPaneView;
	private ImageView fork = null;
	private TouchImageView gift_image = null;
	float x;
	float y;
	private PopupWindowListener listener = null;

	public PopupWindowImage(Activity context, PopupWindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		init();
	}

	public void initData(String url) {
		// Uses the application-wide loader, options and state from CustomApplication, so
		// CustomApplication.instance must already be set.
		CustomApplication.instance.getImageLoader().displayImage(url, gift_image,CustomApplication.myImageOptions,CustomApplication.appState);
	}

	private void init() {
		mPaneView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_image, null);
		gift_image = (TouchImageView) mPaneView.findViewById(R.id.gift_image);
		fork = (ImageView) mPaneView.findViewById(R.id.fork);
		fork.setOnClickListener(new ImageForkClickListener(this));
		setContentView(mPaneView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// The interceptor receives touch events before the popup's own handling.
		setTouchInterceptor(new ImageTouchInterceptor(this));
	}

}
