/*
 * Shows a full-width, bottom-animated, focusable popup from popup_choose_pic with take-photo,
 * pick-photo and cancel buttons and a title view. The caller's single click listener receives
 * clicks from both photo buttons. Cancel only dismisses. A release above the pop_layout container
 * closes the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

public class PopupWindowSelectPic extends PopupWindow {

	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	private TextView titleTv;
	View mMenuView;

	public PopupWindowSelectPic(Activity context, OnClickListener itemsOnClick) {
		super(context);
		mMenuView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_choose_pic, null);
		btn_take_photo = (Button) mMenuView.findViewById(R.id.photo_btn);
		btn_pick_photo = (Button) mMenuView.findViewById(R.id.local_img_btn);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		titleTv = (TextView)mMenuView.findViewById(R.id.tv_title);
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				dismiss();
			}
		});

		// 设置按钮监听

		btn_pick_photo.setOnClickListener(itemsOnClick);
		// One listener serves both photo buttons, so it must tell them apart by view. Neither
		// button dismisses the popup in this class.
		btn_take_photo.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The threshold is pop_layout's top edge. With a top of 300, a release at y 250
				// dismisses and a release at y 350 does not. Only ACTION_UP is checked.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Every touch reaching the root is consumed, whether or not it dismissed.
				return true;
			}
		});
	}

	/**
	 * Returns the title view found in the layout, so callers can set its text.
	 */
	public TextView getTitleTv() {
		return titleTv;
	}

	/**
	 * Replaces only the stored reference. The view shown inside the popup does not change.
	 */
	public void setTitleTv(TextView titleTv) {
		this.titleTv = titleTv;
	}


}
