/*
 * Wraps the sound callback of either shake page and remembers its activity. When the download is
 * done, it starts shaking on that activity.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;

import com.evnoto.net.NetCallBack;

/**
 * 频道或房间的声音下载完成：开始摇奖
 */
public class DownloadListener extends NetCallBack.Listener {
	private final Activity host;

	public DownloadListener(NXShakeActivity.SoundCallBack callBack) {
		super(callBack);
		host = callBack.host();
	}

	public DownloadListener(NXXCYShakeActivity.RoomInfoCallBack callBack) {
		super(callBack);
		host = callBack.host();
	}

	@Override
	protected void done(Object... params) {
		// Posted with runOnUiThread because startShake works on the activity's views.
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any host that is not NXShakeActivity is treated as NXXCYShakeActivity; the two
				// constructors allow only these two.
				if (host instanceof NXShakeActivity) {
					((NXShakeActivity) host).startShake();
				} else {
					((NXXCYShakeActivity) host).startShake();
				}
			}
		});
	}
}
