/*
 * The "change batch" button shows the loading view and then runs a UuidLoadTask with the host's
 * uuid.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * “换一换”：重新取一批推荐内容
 */
public class HuanYiHuanClickListener implements View.OnClickListener {
	private final XHomeViewNew host;

	public HuanYiHuanClickListener(XHomeViewNew host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.showLoading(host.loadingView);
		new UuidLoadTask(host, host.uuid).execute();
	}
}
