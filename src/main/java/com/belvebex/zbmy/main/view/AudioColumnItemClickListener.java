/*
 * Handles clicks on programme date tabs, reading the position and play bill from the ItemTag
 * stored as the view's tag.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * 点节目单日期标签：选中并通知监听者
 */
public class AudioColumnItemClickListener implements View.OnClickListener {
	private final ColumnItemViewChannelAudio host;

	public AudioColumnItemClickListener(ColumnItemViewChannelAudio host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a ColumnItemViewChannelAudio.ItemTag. setCurrentPos runs before the
		// listener, so a listener that reads the current position sees the new one.
		ColumnItemViewChannelAudio.ItemTag tag = (ColumnItemViewChannelAudio.ItemTag) v.getTag();
		host.setCurrentPos(tag.getPosition());
		if (host.onItemSelectedListener != null) {
			host.onItemSelectedListener.onItemSelected(v, tag.getPlayBill(), tag.getPosition());
		}
	}
}
