/*
 * Shows each won prize as its small image, its title and its time, using the shared item row.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.AwardStruct;

import java.util.List;

/**
 * 我的奖品列表：奖品图、名称、中奖时间
 */
public class AwardAdapter extends ItemAdapter<AwardStruct> {
	public AwardAdapter(List<AwardStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(AwardStruct item) {
		return item.fa_title;
	}

	@Override
	protected String desc(AwardStruct item) {
		return item.frig_time;
	}

	@Override
	protected String image(AwardStruct item) {
		return item.fa_pic_small;
	}
}
