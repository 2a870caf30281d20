/*
 * Copies the package at service.apkUrl into service.savePath on the calling thread, sharing state
 * with DownloadService through its fields and reporting to its handler: PROGRESS on each
 * whole-percent rise, then FINISH or FAIL once.
 */
package com.belvebex.zbmy.main.upgrade.service;

import com.evnoto.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包：把 apkUrl 存到 savePath，进度（百分比）交给 handler 更新通知，可由 stopRequested 中止
 */
public class DownloadRunnable implements Runnable {
	private final DownloadService service;

	public DownloadRunnable(DownloadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		File file = new File(service.savePath);
		file.getParentFile().mkdirs();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(service.apkUrl).openConnection();
			long length = conn.getContentLength();
			long count = 0;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[8192];
				// stopRequested is checked before each read, so a stop ends the loop after the
				// current chunk.
				for (int n; !service.stopRequested && (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
					count += n;
					// For example, 4,100,000 of 8,200,000 bytes gives 50; an unknown length (-1)
					// keeps it at 0.
					int progress = length > 0 ? (int) (count * 100 / length) : 0;
					if (progress > service.progress) {
						service.progress = progress;
						service.handler.sendEmptyMessage(UpdateHandler.PROGRESS);
					}
				}
			} finally {
				conn.disconnect();
			}
			// A stop makes this false; an exception skips the line and leaves the earlier value in
			// place.
			service.downloadFinished = !service.stopRequested;
		} catch (Exception e) {
			LogUtils.e("下载失败 " + service.apkUrl, e);
		}
		service.handler.sendEmptyMessage(service.downloadFinished ? UpdateHandler.FINISH : UpdateHandler.FAIL);
	}
}
