/*
 * Keeps the dot row and the title of the center-dot gallery in step with the picture on screen.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 大图翻到某张时：圆点和标题跟着变
 */
public class GallerySelectedListener implements AdapterView.OnItemSelectedListener {
	private final AutoNoSwitchCenterDotGallery host;

	public GallerySelectedListener(AutoNoSwitchCenterDotGallery host) {
		this.host = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// An empty or missing list would divide by zero in the modulo below.
		if (host.topGalleryList == null || host.topGalleryList.isEmpty()) {
			return;
		}
		// Wrapping with modulo maps any gallery position to an item. For example, position 7 with
		// 3 items is index 1.
		int index = position % host.topGalleryList.size();
		// Every child of lytopNews must be an ImageView, one per item in the same order. The dot
		// at index gets dSelected and all the others get dUnselected.
		for (int i = 0; i < host.lytopNews.getChildCount(); i++) {
			((ImageView) host.lytopNews.getChildAt(i)).setImageDrawable(i == index ? host.dSelected : host.dUnselected);
		}
		host.topItemTitle.setText(host.topGalleryList.get(index).title);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
