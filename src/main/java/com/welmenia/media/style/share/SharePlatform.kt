package com.welmenia.media.style.share

/**
 * 分享或登录的平台：图标、名称、类型（SharePlatformType）
 */
data class SharePlatform(val iconId: Int, val title: String, val type: String) {
    /** 把本地图片分享到这个平台 */
    fun shareImage(imagePath: String?) = shareImagePath(imagePath, this)
}
