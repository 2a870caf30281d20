/*
 * Builds the top image URL by appending a fixed file path to ApiUrls.APP_HOST.
 */
package com.belvebex.zbmy.main.util.image;

import com.belvebex.zbmy.main.config.ApiUrls;

/**
 * 便民服务页顶部图片的地址
 */
public class TopImageHelper {
	public static String getTopImageUrl() {
		return ApiUrls.APP_HOST + "/files/people_top.png";
	}
}
