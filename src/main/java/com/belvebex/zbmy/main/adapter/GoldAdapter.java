/*
 * Reuses the commodity row but labels the price as 金币 instead of 积分.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.Commodity;

import java.util.List;

/**
 * 金币兑换的奖品列表：图片、名称、所需金币
 */
public class GoldAdapter extends CommodityListAdapter {
	public GoldAdapter(List<Commodity> list, Context context) {
		super(list, context);
	}

	@Override
	protected String desc(Commodity item) {
		// The same fa_gold value is shown, so 50 reads 50金币.
		return item.fa_gold + "金币";
	}
}
