/*
 * Maps a Commodity onto the shared row: its title, its small image, and its fa_gold value followed
 * by 积分 as the description.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.Commodity;

import java.util.List;

/**
 * 积分兑换的奖品列表：图片、名称、所需积分
 */
public class CommodityListAdapter extends ItemAdapter<Commodity> {
	public CommodityListAdapter(List<Commodity> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(Commodity item) {
		return item.fa_title;
	}

	@Override
	protected String desc(Commodity item) {
		// fa_gold is shown with the 积分 suffix, so 50 reads 50积分. GoldAdapter changes only this
		// suffix.
		return item.fa_gold + "积分";
	}

	@Override
	protected String image(Commodity item) {
		return item.fa_pic_small;
	}
}
