/*
 * Shows a play bill as a non-scrolling list inside this frame, built from a list of entries and
 * the audio item they belong to.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belvebex.zbmy.main.adapter.AudioPlayBillAdapter;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.ObjTool;

import java.util.List;

public class AudioPlayBillView extends BaseFrameLayout {
	private NoScrollListView btmConListView;

	private AudioPlayBillAdapter audioBillListAdapter;

	public AudioPlayBillView(Context context) {
		super(context);
		init(context);
	}

	public AudioPlayBillView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AudioPlayBillView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_interaction_notice_message1, this, true);
		btmConListView = (NoScrollListView) view.findViewById(R.id.channel_lv);
	}

	private AudioInfo audioInfo;

	public void loadData(List<AudioPlayBill> list, AudioInfo audioInfo) {
		// Stored first because showList hands it to the new adapter.
		this.audioInfo = audioInfo;
		showList(list);
	}

	private void showList(List<AudioPlayBill> list) {
		// When this check fails, the earlier adapter stays in place.
		if (ObjTool.isNotNull(list)) {
			audioBillListAdapter = new AudioPlayBillAdapter(list, context, audioInfo);
			btmConListView.setAdapter(audioBillListAdapter);
		}
	}
}
