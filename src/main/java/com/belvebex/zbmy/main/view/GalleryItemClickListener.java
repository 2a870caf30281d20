/*
 * Opens the content behind a tapped picture in the host's center-dot gallery.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.login.LoginChecker;

/**
 * 点大图：打开该内容
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private final AutoNoSwitchCenterDotGallery host;

	public GalleryItemClickListener(AutoNoSwitchCenterDotGallery host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (host.topGalleryList != null && !host.topGalleryList.isEmpty()) {
			// The position is wrapped with modulo, so positions past the list end still map to an
			// item. For example, position 9 of 4 items opens index 1.
			LoginChecker.openContentDetail(host.context, host.topGalleryList.get(position % host.topGalleryList.size()),
					host.mLabel, host.wCat);
		}
	}
}
