/*
 * Endpoint addresses are all derived once, at class load, from APP_HOST. Reassigning APP_HOST
 * later does not update baseUrl or the other addresses.
 */
package com.belvebex.zbmy.main.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口地址。服务器地址取系统属性 zbmy.api.host（默认本机 http://127.0.0.1:8088），
 * 各接口以 JSON 方式 POST 到 baseUrl + 接口名。
 */
public class ApiUrls {
	/** 服务器地址 */
	public static String APP_HOST = System.getProperty("zbmy.api.host", "http://127.0.0.1:8088");
	/** 接口根地址 */
	public static String baseUrl = APP_HOST + "/api/";
	/** 网站地址 */
	public static String APP_SITE_URL = APP_HOST + "/site/";
	/** 论坛地址 */
	public static String BBS_URL = APP_HOST + "/bbs/";
	/** 内容列表接口 */
	public static String contentListUrl = baseUrl + "content/list";
	/** 图片上传接口 */
	public static String UPLOAD_IMAGE = baseUrl + "upload/image";
	/**
	 * An alias of UPLOAD_IMAGE, fixed at class initialisation.
	 */
	public static String UPLOAD_IMAGE_URL = UPLOAD_IMAGE;

	/** 加上各接口共用的参数（客户端平台） */
	public static JSONObject buildParams(JSONObject params) throws JSONException {
		// Modifies and returns the same object, so it overwrites any "os" value the caller set.
		params.put("os", "android");
		return params;
	}
}
