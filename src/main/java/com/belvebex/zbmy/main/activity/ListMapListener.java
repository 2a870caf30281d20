/*
 * Map button on the earthquake list. Every item currently in the adapter is copied into an
 * ArrayList, which is passed to DizhenMapAct as the "list" extra.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.ArrayList;

/**
 * 地震预警列表的地图按钮：在地图上显示列表中的地震
 */
public class ListMapListener implements View.OnClickListener {
	private final DizhenYujingListAct host;

	public ListMapListener(DizhenYujingListAct host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// ArrayList is Serializable, so it can go into the intent; its ContentStruct items must be
		// serializable as well.
		ArrayList<ContentStruct> list = new ArrayList<ContentStruct>();
		for (int i = 0; i < host.adapter.getCount(); i++) {
			list.add(host.adapter.getItem(i));
		}
		Intent intent = new Intent(host, DizhenMapAct.class);
		intent.putExtra("list", list);
		host.startActivity(intent);
	}
}
