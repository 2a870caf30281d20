/*
 * Lists one day's program schedule as a time range, a program name and a host name. Tapping a
 * program that has already started opens its replay, passing along the bill and the channel.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.zbmy.main.activity.radio.AudioHuiFangBroadcastActivity;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.evnoto.util.AppTool;
import com.evnoto.util.DateTool;
import com.evnoto.util.TranTool;

import java.util.List;

/**
 * 一天的节目单：时段、节目名、主播；点已开始的节目进入它的回放
 */
public class AudioPlayBillAdapter extends ItemAdapter<AudioPlayBill> {
	private final AudioInfo audioInfo;

	public AudioPlayBillAdapter(List<AudioPlayBill> list, Context context, AudioInfo audioInfo) {
		super(list, context);
		this.audioInfo = audioInfo;
	}

	@Override
	protected String title(AudioPlayBill item) {
		// Start and end times are in seconds and are multiplied by 1000 to get milliseconds. For
		// example, start 1700000000 and end 1700003600 show one hour apart as HH:mm-HH:mm,
		// followed by the program name.
		return DateTool.parseDateString(item.getStarttime() * 1000L, "HH:mm") + "-"
				+ DateTool.parseDateString(item.getEndtime() * 1000L, "HH:mm") + "  " + item.getProgram_name();
	}

	@Override
	protected String desc(AudioPlayBill item) {
		return item.getHost_name();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent builds or recycles the row, and this override only replaces its click
		// listener, so a recycled row never keeps an old program's handler.
		View view = super.getView(position, convertView, parent);
		// bill is final so the click handler keeps the item for this position even after the row
		// is reused.
		final AudioPlayBill bill = list.get(position);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compared in seconds with ServerTime.now(), so the check uses server time, not
				// the device clock. A program starting exactly now is allowed.
				if (bill.getStarttime() > ServerTime.now()) {
					AppTool.tsMsg(context, "节目尚未开始");
					return;
				}
				Bundle bd = new Bundle();
				// Both the bill and the channel are sent as Serializable extras under fixed keys
				// that the replay activity reads.
				bd.putSerializable("currentPlayBill", bill);
				bd.putSerializable("audioInfo", audioInfo);
				TranTool.toAct(context, AudioHuiFangBroadcastActivity.class, bd);
			}
		});
		return view;
	}
}
