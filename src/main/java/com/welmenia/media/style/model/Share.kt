package com.welmenia.media.style.model

/**
 * 租户的分享配置（静态站 conf/share.json）：用内容的描述、图片，或这里的文案、图片
 */
data class ShareConfigModel(
    val shareContent: String?,
    val shareImageUrl: String?,
    val isUseContentText: Boolean,
    val isUseContentImage: Boolean
)
