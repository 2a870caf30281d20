package com.welmenia.media.update.callback;

import java.io.File;

/**
 * Download lifecycle callbacks; success delivers the downloaded APK file.
 */
public interface DownloadListener {
    /**
     * 开始下载时回调
     */
     void onCheckerStartDownload();

    /**
     * 下载进度回调
     *
     * @param progress 更新进度
     */
     void onCheckerDownloading(int progress);

    /**
     * APK 文件下载完成回调
     *
     * @param apk APK 文件
     */
     void onCheckerDownloadSuccess(File apk);

    /**
     * 下载失败回调
     */
     void onCheckerDownloadFail();
}
