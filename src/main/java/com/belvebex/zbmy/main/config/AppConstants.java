/*
 * Shared constants. The storage paths are built at class load from FileTool.getSDpath() under
 * ROOT_DIR. Several names are aliases holding the same value, such as CACHE_PATH, which is
 * CATEGORY_CACHE_DIR plus a slash. The share addresses are derived from ApiUrls when this class
 * loads. ifUpdate and hotKeywords are mutable static state shared across the app.
 */
package com.belvebex.zbmy.main.config;

import com.evnoto.util.FileTool;

import java.util.List;

/**
 * 应用常量：本地缓存目录、列表参数等
 */
public class AppConstants {
	/** 应用在 SD 卡上的目录 */
	public static final String ROOT_DIR = FileTool.getSDpath() + "/cdtv_mobile/cwzx/";
	/** 栏目列表缓存目录（文件名为栏目 id） */
	public static final String CATEGORY_CACHE_DIR = ROOT_DIR + "cache";
	/**
	 * The same directory as CATEGORY_CACHE_DIR, with a trailing slash so a file name can be
	 * appended directly.
	 */
	public static final String CACHE_PATH = CATEGORY_CACHE_DIR + "/";
	public static final String COLUMN_CACHE_DIR = CATEGORY_CACHE_DIR;
	/** 数据缓存目录（菜单 meuns 等） */
	public static final String FILE_CACHE_DIR = ROOT_DIR + "data/";
	public static final String DATA_DIR = FILE_CACHE_DIR;
	/** 图片目录 */
	public static final String IMAGE_DIR = ROOT_DIR + "imge/";
	public static final String PATCH_PIC = IMAGE_DIR;
	/** 拍照保存的文件名 */
	public static final String CAMERA_IMAGE_NAME = "camera.jpg";
	public static final String CAMERA_PHOTO_NAME = CAMERA_IMAGE_NAME;

	/** 内容列表排序：n 最新 */
	public static final String[] LIST_FLAGS = { "n" };
	/**
	 * These array aliases share one array object, so changing an element through any of them
	 * changes all of them.
	 */
	public static final String[] LIST_TYPES = LIST_FLAGS;
	public static final String[] contentTypes = LIST_FLAGS;
	public static final String[] listParams = LIST_FLAGS;
	/** 相关内容的类型 */
	public static final String[] RELATED_TYPES = { "video" };
	public static final String[] RELATED_CATEGORY_IDS = RELATED_TYPES;
	/** 视频分享页地址（后接内容 id） */
	public static final String VEDIO_SHARE_URL = ApiUrls.APP_SITE_URL + "video/";
	/** 登录方式：手机号、新浪微博 */
	public static final String[] LOGIN_TYPES = { "mobile", "sina" };
	/** 政务中心菜单的默认类型 */
	public static final String[] MENU_TYPES = { "menu4" };
	/** 地震预警栏目 id */
	public static final String DIZHEN_CATID = "25";

	/** 分享的默认标题和封面图 */
	public static final String TITLE_TEXT = "精彩内容，分享给你";
	/**
	 * Taken from ApiUrls.APP_HOST as it was when this class loaded.
	 */
	public static final String FENGMIAN_URL = ApiUrls.APP_HOST + "/files/cover.png";
	/** 服务器上有新版本 */
	public static boolean ifUpdate;

	/** 热门搜索词 */
	public static List<String> hotKeywords;
}
