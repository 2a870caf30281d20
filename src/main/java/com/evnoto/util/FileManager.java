/*
 * Single shared IFileContain implementation that reads images through FileTool and turns download
 * requests into unstarted download Task objects. A returned Task still needs its caller to add
 * listeners and call start(). A null return means the request was rejected before any Task was
 * built.
 */
package com.evnoto.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.evnoto.net.Task;
import com.evnoto.net.cb.DownloadFileTask;
import com.evnoto.net.cb.DownloadFileTaskNew;
import com.evnoto.net.cb.DownloadFilesTask;

import java.util.List;

/**
 * 本地文件管理及访问类，负责本地文件管理和访问以及本地文件的联网更新获取
 * 
 * 
 */
public class FileManager implements IFileContain {
	private static FileManager instance = null;

	public static FileManager instance() {
		// Created on the first call and reused by every later one.
		if (instance == null) {
			instance = new FileManager();
		}
		return instance;
	}

	public Bitmap getImage(String path) {
		return FileTool.getImage(path);
	}

	@Override
	public Task clearCache(Context ctx) {
		return null;
	}

	/**
	 * 将多个数据批量保存到本地文件，文件名就是当前dataId
	 * 
	 * @param context
	 *            上下文对象
	 * @param contents
	 *            要保存的多个Object实例，这些实例需要是同一种类型的Object(也就是说，这些对象要能保存到本地同样格式的文件，否则就违背了这个函数的初衷)
	 * @param fileType
	 *            当前要保存的fileType，此时该fileType需要和获取数据时的getFileList中的fileType的写法是一致的
	 * @return Task null
	 * 
	 */
	@Override
	public Task saveOverlayFiles(Context context, List<Object> contents,
			String fileType) {
		return null;
	}

	/**
	 * 保存一个dataId为文件名的文件
	 * 
	 * @param context
	 *            上下文对象
	 * @param content
	 *            要保存的Object(也就是说，这些对象要能保存到本地同样格式的文件)
	 * @param fileType
	 *            当前要保存的fileType，此时该fileType需要和获取数据时的getFile中的fileType的写法完全相同，包括大小写等都是一样的。
	 * @return Task null
	 * 
	 */
	@Override
	public Task saveOverlayFile(Context context, Object content, String fileType) {
		return null;
	}

	/**
	 * 加载本地多个文件
	 * 
	 * @param context
	 *            上下文对象
	 * @param fileType
	 *            要加载的fileType
	 * @return Task null
	 * 
	 */
	@Override
	public Task LoadFiles(Context context, String fileType) {
		return null;
	}

	/**
	 * 从文件中加载对象
	 * 
	 * @param context
	 *            上下文对象
	 * @param dataId
	 *            数据的唯一标志dataId[也就文件名]
	 * @param fileType
	 *            要加载的fileType
	 * @return Task null
	 * 
	 */
	@Override
	public Task LoadFile(Context context, String dataId, String fileType) {
		return null;
	}

	@Override
	public int getFileCount(String fileType) {
		return 0;
	}

	@Override
	public List<?> getFileList(String fileType) {
		return null;
	}

	@Override
	public boolean deleteAllFiles(String fileType) {
		return false;
	}

	@Override
	public boolean deleteFile(String dataId, String fileType) {
		return false;
	}

	@Override
	public Task downLoadFileToUrl(Context context, String url, String fileType) {
		// A URL from which FileTool.getFileName finds no name gets null, because that name forms
		// the target file; fileType becomes the directory part under the SD root.
		return FileTool.getFileName(url) != null ? new DownloadFileTask(url,
				fileType) : null;
	}

	@Override
	public Task downLoadFileToUrls(Context context, List<String> listUrl,
			String fileType) {
		// A null or empty list yields null; otherwise all URLs go to one DownloadFilesTask.
		return (listUrl != null && listUrl.size() > 0) ? new DownloadFilesTask(
				listUrl, fileType) : null;
	}

	@Override
	public Task downLoadFileToUrlNew(Context context, String url,
			String fileType) {
		// Same check as downLoadFileToUrl, but DownloadFileTaskNew uses fileType as the full
		// directory without the SD root.
		return FileTool.getFileName(url) != null ? new DownloadFileTaskNew(url,
				fileType) : null;
	}

	/**
	 * IMAGES_PATH and SOUND_PATH end with a separator while CACHE_PATH does not, which matters
	 * where a file name is appended directly.
	 */
	public static final String IMAGES_PATH = "/cdtv_mobile/cwzx/imge/";
	public static final String SOUND_PATH = "/cdtv_mobile/cwzx/sound/";
	public static final String CACHE_PATH = "/cdtv_mobile/cwzx/cache";

}
