/*
 * A plain ProgressBar that adds no behavior of its own, used as a loading spinner.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 播放页的加载中提示（转圈）
 */
public class LoadingView extends ProgressBar {

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
