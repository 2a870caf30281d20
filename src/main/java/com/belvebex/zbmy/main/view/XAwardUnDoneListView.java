/*
 * The same prize list, loaded with status "0" instead of "1"; tapping a row opens NXDHSWActivity
 * with the tapped AwardStruct stored in the bundle under "awardStruct".
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.NXDHSWActivity;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.evnoto.util.TranTool;

/**
 * 未确定领取的奖品列表：点一个奖品去领取
 */
public class XAwardUnDoneListView extends XAwardDoneListView {
	public XAwardUnDoneListView(Context context) {
		super(context);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bd = new Bundle();
				bd.putSerializable("awardStruct", (AwardStruct) parent.getItemAtPosition(position));
				TranTool.toAct(getContext(), NXDHSWActivity.class, bd);
			}
		});
	}

	/**
	 * The parent's initCatID sends this value, so overriding it selects which prizes are loaded.
	 */
	@Override
	protected String status() {
		return "0";
	}
}
