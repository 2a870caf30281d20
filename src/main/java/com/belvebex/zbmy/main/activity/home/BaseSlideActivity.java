/*
 * Base activity that sets its title from the resource passed to the constructor and attaches
 * menu_frame as the sliding menu behind the content, with a shadow drawable, a dp110 behind offset
 * and a 0.35 fade.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.belvebex.zbmy.yanting.R;

public class BaseSlideActivity extends SlidingFragmentActivity{
	private int titleRes;
	public BaseSlideActivity(int titleRes) {
		this.titleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(titleRes);
		setBehindContentView(R.layout.menu_frame);

		// customize the SlidingMenu
		SlidingMenu menu = getSlidingMenu();
		menu.setShadowWidthRes(R.dimen.dp0);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.dp110);
		menu.setFadeDegree(0.35f);
		menu.setTouchModeAbove(1);
	}

}
