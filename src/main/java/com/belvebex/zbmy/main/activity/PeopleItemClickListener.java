/*
 * Tile click handler on the utility services screen. Electricity and water open one shared query
 * screen and are told apart by the "type" extra, weather opens WeatherActivity, and every other
 * tile shows the under-construction dialog.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.TranTool;

/**
 * 便民服务的各项：电费、水费查询进查询页，天气进天气页，其余在建设中
 */
public class PeopleItemClickListener implements View.OnClickListener {
	private final NXPeopleActivity host;

	public PeopleItemClickListener(NXPeopleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dfcx || id == R.id.sfcx) {
			Bundle bd = new Bundle();
			// Only dfcx and sfcx reach this line, so any id other than dfcx means the water query.
			bd.putString("type", id == R.id.dfcx ? BmResultStruct.TYPE_ELEC : BmResultStruct.TYPE_WATER);
			TranTool.toAct(host, NXPeopleQueryActivity.class, bd);
		} else if (id == R.id.tq) {
			TranTool.toAct(host, WeatherActivity.class);
		} else {
			host.showBuildingDialog();
		}
	}
}
