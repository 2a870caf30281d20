/*
 * On each finger-down, toggles the playback controls on VideoDBActivity, using the host's
 * controlsVisible flag to choose between hide and show.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点播页控制栏：按下时切换控制栏的显示
 */
public class PortraitTouchListener implements View.OnTouchListener {
	private final VideoDBActivity host;

	public PortraitTouchListener(VideoDBActivity host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (host.controlsVisible) {
				host.hideControls();
			} else {
				host.showControls();
			}
		}
		// Every event is consumed, including moves and ups, so views beneath never receive this
		// touch.
		return true;
	}
}
