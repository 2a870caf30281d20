/*
 * Pauses the auto-switching gallery while a finger is down and resumes it when the touch ends.
 */
package com.belvebex.zbmy.main.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 手指按在轮播图上时暂停自动翻页，松开后继续
 */
public class GalleryTouchListener implements View.OnTouchListener {
	private final AutoSwitchGallery host;

	public GalleryTouchListener(AutoSwitchGallery host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			host.stopSwitchGallery();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			host.goSwitchGallery();
		}
		// Returning false leaves the event to the gallery, so dragging and tapping still work.
		return false;
	}
}
