/*
 * Runs the first load of a category page. The background step does nothing; on the UI thread
 * afterward, it resets paging and starts the gallery load and the first-page load.
 */
package com.belvebex.zbmy.main.view;

import android.os.AsyncTask;

/**
 * 栏目页：加载轮播图和第一页内容
 */
public class GalleryLoadTask extends AsyncTask<Object, Object, Object> {
	private final XHomeViewNew host;

	public GalleryLoadTask(XHomeViewNew host, String catId, String galleryId) {
		this.host = host;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The page is reset to 1 so that btmListCallBack replaces the list rather than appending
		// to it.
		host.currPage = 1;
		host.loadTopGalleryData();
		host.loadBtmConData(host.btmListCallBack);
	}
}
