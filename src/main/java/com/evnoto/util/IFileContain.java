/*
 * Declares local file storage and download operations, each keyed by a fileType string. Saving,
 * loading, clearing and downloading return a Task. Counting, listing and deleting return their
 * result at once. The single and list forms of save and download take one item or a list.
 */
package com.evnoto.util;

import android.content.Context;

import com.evnoto.net.Task;

import java.util.List;

/**
 * 本地文件管理与联网下载的接口
 */
public interface IFileContain {
	Task clearCache(Context ctx);

	Task saveOverlayFiles(Context context, List<Object> contents, String fileType);

	Task saveOverlayFile(Context context, Object content, String fileType);

	Task LoadFiles(Context context, String fileType);

	Task LoadFile(Context context, String dataId, String fileType);

	int getFileCount(String fileType);

	List<?> getFileList(String fileType);

	boolean deleteAllFiles(String fileType);

	boolean deleteFile(String dataId, String fileType);

	Task downLoadFileToUrl(Context context, String url, String fileType);

	Task downLoadFileToUrls(Context context, List<String> listUrl, String fileType);

	Task downLoadFileToUrlNew(Context context, String url, String fileType);
}
