package com.welmenia.media.platform.ui.activity

import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApiRepository

/** 屏蔽这条问政，之后关闭详情 */
internal fun ApplyDetailActivity.showShieldingCommentTip(data: PlatformDetailModel) =
    DefaultApiRepository.getInstance().shield(this, data.id) { finish() }

/** 拉黑发布者，之后关闭详情 */
internal fun ApplyDetailActivity.showShieldingUserTip(data: PlatformDetailModel) =
    DefaultApiRepository.getInstance().black(this, data.userId.orEmpty()) { finish() }
