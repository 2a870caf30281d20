package com.welmenia.media.update.callback;

import java.io.File;

/**
 * 项目：update
 * 描述：APKDownloadListener 接口
 */
public interface APKDownloadListener {
    /**
     * 进度更新回调
     *
     * @param progress 更新进度
     */
    void onDownloading(int progress);

    /**
     * 更新包下载成功时回调
     *
     * @param file APP 包文件
     */
    void onDownloadSuccess(File file);

    /**
     * 下载失败时回调
     */
    void onDownloadFail();
}
