/*
 * Binds one search result row for the video, topic and ad binders and providers. The optional
 * arguments decide what shows: a null publishTime or viewCount hides that label, and isAd shows
 * the ad tag. A null or empty cover hides the image block, and the video duration is only bound
 * when there is a cover.
 */
package com.welmenia.media.news.ui.adapter.search

import androidx.core.view.isVisible
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 视频、话题、广告结果共用的一行（app_common_item_1）：标题中关键字着色，有封面才显示图片，视频带时长
 */
internal fun AppCommonItem1Binding.bindSearchRow(
    title: String?,
    keyword: String,
    cover: String?,
    publishTime: String? = null,
    viewCount: String? = null,
    videoLength: String? = null,
    isAd: Boolean = false
) {
    tvNewsTitle.text = KeywordUtil.getColorString(title, keyword, SkinTheme.colorPrimary())
    // Visibility depends only on null, so an empty publishTime still shows the label with whatever
    // formatTime returns for it.
    itemInclude.tvTime.isVisible = publishTime != null
    itemInclude.tvTime.text = publishTime.formatTime()
    itemInclude.tvRead.isVisible = viewCount != null
    itemInclude.tvRead.text = viewCount.formatRead()
    itemInclude.tvAd.isVisible = isAd
    // Search rows hide the leading video block on every bind.
    videoLeadingRoot.root.isVisible = false
    cvImg.isVisible = !cover.isNullOrEmpty()
    if (!cover.isNullOrEmpty()) {
        imageLoaderOf().loadImage(ivNews, cover, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        // The duration shows only when isViewVideoTime accepts videoLength, and only in a row that
        // has a cover.
        reType.isVisible = videoLength.isViewVideoTime()
        ivVideo.text = videoLength.formatVideoTime()
    }
}
