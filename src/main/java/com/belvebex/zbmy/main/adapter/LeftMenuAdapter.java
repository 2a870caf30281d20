/*
 * Binds the side-menu LeftMenu items to rows inflated from left_menu_item, each showing a name and
 * an icon. getView reuses a recycled convertView when one is given, and inflates a new row only
 * when it is null. The icon URL is passed to the shared image loader owned by CustomApplication,
 * so that application must already be created.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 侧边菜单列表：图标和名称
 */
public class LeftMenuAdapter extends BaseAdapter {
	private final Context context;
	private final List<LeftMenu> menus;

	public LeftMenuAdapter(List<LeftMenu> menus, Context context) {
		this.context = context;
		this.menus = menus;
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public LeftMenu getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with parent and false picks up the layout params from parent without attaching
		// the row; the ListView adds it itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.left_menu_item, parent, false);
		}
		LeftMenu menu = menus.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(menu.getName());
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		// An icon is requested only when ObjTool.isNotNull accepts the URL, and it loads
		// asynchronously with myImageOptions, which shows default_image_h while loading or on
		// failure.
		if (ObjTool.isNotNull(menu.getIcon())) {
			CustomApplication.instance.getImageLoader().displayImage(menu.getIcon(), icon,
					CustomApplication.myImageOptions, CustomApplication.appState);
		}
		return convertView;
	}
}
