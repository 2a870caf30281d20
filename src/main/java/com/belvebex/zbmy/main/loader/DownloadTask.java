package com.belvebex.zbmy.main.loader;

import android.os.AsyncTask;

import com.evnoto.app.BaseApplication;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * 下载文件（安装包）到 SD 卡的 download 目录：execute(地址)，结束后 netEnd(文件路径)，失败时为 null
 */
public class DownloadTask extends AsyncTask<String, Object, String> {
	private final NetCallBack callBack;
	private final String message;

	public DownloadTask(NetCallBack callBack, String message) {
		this.callBack = callBack;
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		AppTool.tsMsg(BaseApplication.mContext, message);
	}

	@Override
	protected String doInBackground(String... urls) {
		String path = FileTool.getSDpath() + "/cdtv_mobile/cwzx/download/" + FileTool.getFileNameWithType(urls[0]);
		try (InputStream in = new URL(urls[0]).openStream()) {
			return FileTool.FileOutputStream(path, in) ? path : null;
		} catch (Exception e) {
			LogUtils.e("DownloadTask " + urls[0], e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		callBack.netEnd(path);
	}
}
