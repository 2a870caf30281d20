/*
 * Full-screen focusable popup over a translucent black backdrop. It starts the frame animation of
 * its image while being built, before it is shown, and nothing here stops it.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.yanting.R;

public class PopupWindowAnimation extends PopupWindow{
	private Activity context;
	private View mPaneView;
	private ImageView shake_imageView;
	private AnimationDrawable anim;

	public PopupWindowAnimation(Activity context) {
		super(context);
		this.context = context;
		init();
	}
	
	private void init() {
		mPaneView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_animation, null);
        shake_imageView = (ImageView) mPaneView.findViewById(R.id.fall_imageView);
		setContentView(mPaneView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		// ARGB color with alpha 0xb0, so the backdrop is partly transparent black.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// The image drawable in popup_animation must be an AnimationDrawable, or this cast throws
		// at construction.
		anim = (AnimationDrawable) shake_imageView.getDrawable();
		anim.start();
	}
}
