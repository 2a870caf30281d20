/*
 * Creates one ShipinFragment page per LeftMenu entry. Each page's arguments come from
 * MenuPagerAdapter.arguments, and each tab title is the menu name.
 */
package com.belvebex.zbmy.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvebex.zbmy.main.activity.fragment.ShipinFragment;
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.List;

/**
 * 按子菜单分页的内容列表（每页为一个栏目的内容）
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {
	private final List<LeftMenu> menus;

	public ContentPagerAdapter(FragmentManager fm, List<LeftMenu> menus) {
		super(fm);
		this.menus = menus;
	}

	@Override
	public Fragment getItem(int position) {
		// A fresh fragment is built here; FragmentPagerAdapter asks for it only when its manager
		// does not already hold the page.
		Fragment fragment = new ShipinFragment();
		// Arguments are built the same way as in MenuPagerAdapter, so both pagers give their
		// fragments the same shape of data.
		fragment.setArguments(MenuPagerAdapter.arguments(menus.get(position)));
		return fragment;
	}

	@Override
	public int getCount() {
		// The menus list is kept as given, not copied, so its size must not change without
		// notifying the adapter.
		return menus.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return menus.get(position).getName();
	}
}
