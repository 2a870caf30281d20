package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.TvSound;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.FileTool;

/**
 * 频道声音下载完成：播放进入频道的声音
 */
public class DownloadListener extends NetCallBack.Listener {
	private final NXShakeActivity host;

	public DownloadListener(NXShakeActivity.SoundCallBack callBack) {
		super(callBack);
		host = callBack.host();
	}

	@Override
	protected void done(Object... params) {
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (host.soundInfo != null && host.soundInfo.soundEnterList != null && !host.soundInfo.soundEnterList.isEmpty()) {
					TvSound sound = host.soundInfo.soundEnterList.get(0);
					String path = FileTool.getAbsoluteFilePath(sound.getFsd_path(), "/cdtv_mobile/cwzx/sound/" + host.currentTv.getFc_id() + "/");
					if (FileTool.isFileExist(path)) {
						host.playSoundFile(path);
					}
				}
			}
		});
	}
}
