/*
 * Fills the government-centre grid with menu names and icon URLs, and starts with a null list
 * until setData supplies one.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.List;

/**
 * 菜单格子（政务中心）：图标和名称
 */
public class MenuGridAdapter extends ItemAdapter<LeftMenu> {
	public MenuGridAdapter(Context context) {
		super(null, context);
	}

	/**
	 * Replaces the inherited list outright instead of copying into it, then notifies the view so
	 * the grid is rebuilt from the new menus.
	 */
	public void setData(List<LeftMenu> menus) {
		list = menus;
		notifyDataSetChanged();
	}

	@Override
	protected String title(LeftMenu item) {
		return item.getName();
	}

	@Override
	protected String image(LeftMenu item) {
		return item.getIcon();
	}
}
