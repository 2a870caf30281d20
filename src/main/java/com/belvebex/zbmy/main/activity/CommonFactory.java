/*
 * Builds the intent for a menu item. It chooses the district page or the in-app web page and adds
 * the key extra to either one.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.model.LeftMenu;

/**
 * 菜单项要打开的界面：区县子菜单 if_detail 为 "1" 时进区县页，否则以网页打开它的地址
 */
public class CommonFactory {
	public static Intent getListIntent(Context context, String ifDetail, int position, LeftMenu menu, String label,
			String key, int from) {
		Intent intent = new Intent();
		// Only the exact string "1" selects the district page. null or any other value opens
		// menu_url as a web page.
		if ("1".equals(ifDetail)) {
			intent.setClass(context, QuxianDetailActivity.class);
			intent.putExtra("typeValue", menu.getNickname());
			intent.putExtra("name", menu.getName());
		} else {
			intent.setClass(context, WebInnerOpenActivity.class);
			intent.putExtra("webUrl", menu.getMenu_url());
			intent.putExtra("title", menu.getName());
		}
		intent.putExtra("key", key);
		return intent;
	}
}
