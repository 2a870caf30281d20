/*
 * Share content with a type code chosen by its factories: a local image path gives 680, a remote
 * image URL gives 749, and the constructor defaults to 837.
 */
package com.welmenia.media.style.share

/**
 * 分享内容：链接、标题、图片、描述；shareType 837 网页，680 本地图片（shareImagePath），749 网络图片
 */
data class ShareModel(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    val shareType: Int = 837,
    val shareImagePath: String? = null
) {
    companion object {
        fun createImagePathShareModel(imagePath: String?) = ShareModel(null, null, null, null, 680, imagePath)

        fun createImageUrlShareModel(imageUrl: String?) = ShareModel(null, null, imageUrl, null, 749)
    }
}
