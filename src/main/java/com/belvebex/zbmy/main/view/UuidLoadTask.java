/*
 * The background step does nothing, so this task only defers the request: on completion, on the UI
 * thread, it asks XHomeViewNew to load its bottom content with interestListTaskCallBack, using the
 * stored uuid.
 */
package com.belvebex.zbmy.main.view;

import android.os.AsyncTask;

/**
 * “猜你喜欢”：按本机标识取推荐内容
 */
public class UuidLoadTask extends AsyncTask<Object, Object, Object> {
	private final XHomeViewNew host;
	private final String uuid;

	public UuidLoadTask(XHomeViewNew host, String uuid) {
		this.host = host;
		this.uuid = uuid;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		host.loadBtmConData2(host.interestListTaskCallBack, uuid, uuid);
	}
}
