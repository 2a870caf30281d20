/*
 * Thread whose run only calls service.startDownload, so that call happens off the starting thread.
 */
package com.belvebex.zbmy.main.upgrade.service;

/**
 * 开始下载（DownloadService.startDownload：在自己的线程里运行 DownloadRunnable）
 */
public class DownloadThread extends Thread {
	private final DownloadService service;

	public DownloadThread(DownloadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.startDownload();
	}
}
