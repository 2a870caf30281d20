/*
 * Opens the prize detail page for the tapped prize. The bundle carries both the commodity id and
 * the whole Commodity.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.Commodity;
import com.evnoto.util.TranTool;

/**
 * 点奖品：打开奖品详情
 */
public class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	private final NXCZGActivity host;

	public ChannelItemClickListener(NXCZGActivity host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Takes the item from the adapter rather than from a host list, so it always matches what
		// was displayed.
		Commodity commodity = (Commodity) parent.getItemAtPosition(position);
		Bundle bd = new Bundle();
		bd.putString("commodityId", commodity.fa_id);
		bd.putSerializable("commodity", commodity);
		TranTool.toAct(host, NXLPXQActivity.class, bd);
	}
}
