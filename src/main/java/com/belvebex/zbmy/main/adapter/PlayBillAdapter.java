/*
 * Shows a programme guide: the start time and name form the title, and the broadcast state text is
 * the description.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;

import com.belvebex.zbmy.main.model.PlayBillItemStruct;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 节目单：开始时间与节目名，及播出状态（flag）
 */
public class PlayBillAdapter extends ItemAdapter<PlayBillItemStruct> {
	/**
	 * Indexed directly by flag, so flag must be 0 to 3; for example, flag 1 shows 正在播出.
	 */
	private static final String[] STATES = { "回看", "正在播出", "已预约", "未播出" };

	public PlayBillAdapter(List<PlayBillItemStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(PlayBillItemStruct item) {
		// start_time is in seconds and is multiplied by 1000 for Date. It is formatted as HH:mm in
		// the device time zone, followed by a space and the title.
		return new SimpleDateFormat("HH:mm").format(new Date(item.start_time * 1000L)) + " " + item.title;
	}

	@Override
	protected String desc(PlayBillItemStruct item) {
		return STATES[item.flag];
	}
}
