/*
 * Builds a white vertical list of channel names. The constructor starts a ChannelLoadTask right
 * away; when it returns, showChannels turns each TvInfo into a padded text row, and tapping a row
 * reports that TvInfo to the pane listener.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.loader.ChannelLoadTask;
import com.belvebex.zbmy.main.model.TvInfo;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 选择电视台、电台：加载频道列表，点一个频道通知监听者
 */
public class XChannelChooseView extends LinearLayout {

	public interface OnChannelPaneClickListener {
		void onChannelClick(TvInfo tv);
	}

	/**
	 * Rows read this field when tapped, so a listener set after loading still takes effect, and
	 * with none set a tap does nothing.
	 */
	private OnChannelPaneClickListener paneClickListener;

	public XChannelChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(0xFFFFFFFF);
		new ChannelLoadTask(new NetCallBack() {
			@Override
			@SuppressWarnings("unchecked")
			public void netEnd(Object result) {
				if (result != null) {
					showChannels((List<TvInfo>) result);
				}
			}
		}).execute();
	}

	public void setPaneClickListener(OnChannelPaneClickListener listener) {
		paneClickListener = listener;
	}

	void showChannels(List<TvInfo> channels) {
		// Clears earlier rows, so a second result replaces the list instead of adding to it.
		removeAllViews();
		for (final TvInfo tv : channels) {
			TextView item = new TextView(getContext());
			item.setText(tv.getFc_name());
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setPadding(32, 24, 32, 24);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (paneClickListener != null) paneClickListener.onChannelClick(tv);
				}
			});
			addView(item);
		}
	}
}
