/*
 * Gives list adapters one row layout with a title, an optional description and an optional image.
 * Subclasses supply only the three values for an item, and getView fills and recycles rows. clear
 * and addAll change the backing list in place and refresh the view.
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
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表条目：图片、标题、说明，由子类给出各自数据的这三项
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
	protected final Context context;
	/**
	 * Protected and not final so subclasses can read items by position; the list passed in is kept
	 * by reference, not copied.
	 */
	protected List<T> list;

	public ItemAdapter(List<T> list, Context context) {
		// A null list becomes an empty ArrayList, so getCount and getView work before any data
		// arrives.
		this.list = list == null ? new ArrayList<T>() : list;
		this.context = context;
	}

	protected abstract String title(T item);

	/**
	 * Returning null by default hides the description row; subclasses override this only when they
	 * have text to show.
	 */
	protected String desc(T item) {
		return null;
	}

	protected String image(T item) {
		return null;
	}

	/**
	 * Changes the backing list itself, so anyone else holding that list sees it emptied.
	 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	/**
	 * The items are appended after the existing ones, which is how paged lists grow; a null
	 * argument throws from List.addAll.
	 */
	public void addAll(List<T> items) {
		list.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the id, so ids are not stable when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered; every field is then set again
		// below, so a reused row never shows old data.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		T item = list.get(position);
		((TextView) convertView.findViewById(R.id.item_title)).setText(title(item));
		TextView descView = (TextView) convertView.findViewById(R.id.item_desc);
		String desc = desc(item);
		descView.setText(desc);
		// The description is hidden whenever ObjTool.isNotNull rejects it, so items with no text
		// take less height.
		descView.setVisibility(ObjTool.isNotNull(desc) ? View.VISIBLE : View.GONE);
		ImageView icon = (ImageView) convertView.findViewById(R.id.item_image);
		String url = image(item);
		// Visibility is set on every call, so a recycled row that had an image hides it when the
		// new item has none.
		icon.setVisibility(ObjTool.isNotNull(url) ? View.VISIBLE : View.GONE);
		if (ObjTool.isNotNull(url)) {
			// The image is loaded through the application's shared image loader, using the news
			// image options and appState.
			CustomApplication.instance.getImageLoader().displayImage(url, icon, CustomApplication.newsImageOptions,
					CustomApplication.appState);
		}
		return convertView;
	}
}
