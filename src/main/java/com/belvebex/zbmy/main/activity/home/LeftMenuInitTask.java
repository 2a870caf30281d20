/*
 * Checks on a background thread whether a cached category file exists for the host's catId. If one
 * does, it has the host show those cached categories once on the main thread.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.AsyncTask;

import com.belvebex.zbmy.main.config.AppConstants;
import com.evnoto.util.FileTool;
import com.evnoto.util.ObjTool;

/**
 * 初始化栏目列表：有缓存的栏目时先按缓存显示
 */
public class LeftMenuInitTask extends AsyncTask<Object, Object, Boolean> {
	private final JRCDAFragment host;
	private final String catId;

	public LeftMenuInitTask(JRCDAFragment host) {
		this.host = host;
		// catId is captured at construction, so a later change to host.catId does not redirect
		// this task.
		this.catId = host.catId;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		// The file read runs off the main thread. The result is only whether the cache file has
		// content; the categories are loaded by the host.
		return ObjTool.isNotNull(FileTool.readFile(AppConstants.CACHE_PATH + catId));
	}

	@Override
	protected void onPostExecute(Boolean cached) {
		// Skips the load when the cache is absent, the fragment is detached, or this catId is
		// already shown. The same lastCatId guard is used in CategoryCallBack.
		if (cached && host.getActivity() != null && !catId.equals(host.lastCatId)) {
			host.lastCatId = catId;
			host.loadCachedCategories(catId);
		}
	}
}
