/*
 * Shows a full-screen, bottom-animated, focusable popup holding an XChannelChooseView and hands
 * the caller's pane click listener to it. This class sets no touch listener or interceptor, and it
 * never calls dismiss itself.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.view.XChannelChooseView;
import com.belvebex.zbmy.main.view.XChannelChooseView.OnChannelPaneClickListener;
import com.belvebex.zbmy.yanting.R;

public class PopupWindowSelectTv extends PopupWindow {
	private View mMenuView;
	private XChannelChooseView xChannelChooseView=null;

	public PopupWindowSelectTv(Activity context,OnChannelPaneClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.popup_select_tv, null);
		xChannelChooseView=(XChannelChooseView)mMenuView.findViewById(R.id.select_tv);

		// Channel clicks go straight to the caller's listener. Nothing here dismisses the popup on
		// a click.
		xChannelChooseView.setPaneClickListener(listener);
		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}
}
