package com.belvebex.zbmy.main.db;

/**
 * 下载记录的字段名（播放信息也用这些键传节目的图片与分享标题）
 */
public class DownloadSqliteHelper {
	/** 文件（图片）地址 */
	public static final String FILE_URL = "file_url";
	/** 分享标题 */
	public static final String SHARE_TITLE = "share_title";
}
