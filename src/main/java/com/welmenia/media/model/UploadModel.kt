package com.welmenia.media.model

/**
 * 上传后的文件：地址、类型、尺寸、视频截图与时长
 */
data class UploadModel(
    val url: String?,
    val type: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val realWidth: Int? = null,
    val realHeight: Int? = null,
    val shotImageUrl: String? = null,
    val length: String? = null,
)
