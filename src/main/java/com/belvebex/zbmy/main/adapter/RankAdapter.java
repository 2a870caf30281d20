/*
 * Shows leaderboard rows: the title is the rank and the user name joined by two spaces, and the
 * description is this week's gold value exactly as the server string gives it.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.RankItemStruct;

import java.util.List;

/**
 * 排行榜：名次、用户名、本周观赏币
 */
public class RankAdapter extends ItemAdapter<RankItemStruct> {
	public RankAdapter(List<RankItemStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(RankItemStruct item) {
		return item.rank + "  " + item.fu_name;
	}

	@Override
	protected String desc(RankItemStruct item) {
		return item.fum_gold_this_week;
	}
}
