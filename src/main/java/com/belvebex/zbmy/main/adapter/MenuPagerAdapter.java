/*
 * Turns each sub-menu into one ViewPager page: getItem picks a fragment class from the menu type
 * and passes it name and category ids through arguments(). The page count and tab titles come from
 * the same menus list, so the list must not change under the pager without a new adapter.
 * FragmentPagerAdapter calls getItem only when no fragment for that position exists yet.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvebex.zbmy.main.activity.fragment.FunFragment;
import com.belvebex.zbmy.main.activity.fragment.LiveRadioFragment;
import com.belvebex.zbmy.main.activity.fragment.LiveTvFragment;
import com.belvebex.zbmy.main.activity.fragment.OfficialFragment;
import com.belvebex.zbmy.main.activity.fragment.PersonalFragment;
import com.belvebex.zbmy.main.activity.fragment.ShipinFragment;
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.List;

/**
 * 直播、视频页的分页：按子菜单类型，电视直播(menu2)、广播直播(menu9、menu10)、话题(fun)、官方(official)、
 * 个人(personal)，其余为视频列表
 */
public class MenuPagerAdapter extends FragmentPagerAdapter {
	private final List<LeftMenu> menus;

	public MenuPagerAdapter(FragmentManager fm, List<LeftMenu> menus) {
		super(fm);
		this.menus = menus;
	}

	@Override
	public Fragment getItem(int position) {
		LeftMenu menu = menus.get(position);
		String type = menu.getType();
		// Any type not listed, including null, falls through to ShipinFragment. For example,
		// "menu10" gives LiveRadioFragment, and "news" gives ShipinFragment.
		Fragment fragment = "menu2".equals(type) ? new LiveTvFragment()
				: "menu9".equals(type) || "menu10".equals(type) ? new LiveRadioFragment()
				: "fun".equals(type) ? new FunFragment() : "official".equals(type) ? new OfficialFragment()
				: "personal".equals(type) ? new PersonalFragment() : new ShipinFragment();
		fragment.setArguments(arguments(menu));
		return fragment;
	}

	static Bundle arguments(LeftMenu menu) {
		String[] values = menu.getValues();
		Bundle bd = new Bundle();
		bd.putString("title", menu.getName());
		// A missing or empty values array gives an empty string instead of null. For example,
		// values {"12"} gives catId "12" and galleryId "".
		bd.putString("catId", values != null && values.length > 0 ? values[0] : "");
		// The same id is stored under both spellings so that fragments reading either key find it.
		bd.putString("catid", bd.getString("catId"));
		bd.putString("galleryId", values != null && values.length > 1 ? values[1] : "");
		return bd;
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return menus.get(position).getName();
	}
}
