/*
 * Shows sleep-timer choices as "N分钟后停止播放" rows. getView adds per-row data that the click handler
 * can read from the row view without looking up the list.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.model.TimingStruct;

import java.util.List;

/**
 * 定时关闭列表：每行的 tag 是带 timeType（分钟）的 Bundle，选中的一行标为选中
 */
public class TimingListAdapter extends ItemAdapter<TimingStruct> {
	public TimingListAdapter(List<TimingStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(TimingStruct item) {
		return item.getMinutes() + "分钟后停止播放";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// A fresh Bundle is built on every bind, so a recycled row never keeps the minutes of a
		// previous item. Any tag set by the base getView is replaced.
		Bundle tag = new Bundle();
		tag.putInt("timeType", list.get(position).getMinutes());
		view.setTag(tag);
		view.setSelected(list.get(position).isSelect());
		return view;
	}
}
