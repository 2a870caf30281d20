package com.welmenia.media.style.utils

import android.content.Context
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.IntegralType

/**
 * 积分：登录用户的行为记一笔积分，得到积分时提示
 */
object IntegralManager {
    fun addIntegralLike(context: Context, contentId: String?) =
        DefaultApiRepository.getInstance().addIntegralRecord(IntegralType.RuleTypeLike, contentId) { toast(it) }

    fun addIntegralReadNews(context: Context, contentId: String?) =
        DefaultApiRepository.getInstance().addIntegralRecord(IntegralType.RuleTypeReadNews, contentId) { toast(it) }

    fun addIntegralComment(context: Context, contentId: String?) =
        DefaultApiRepository.getInstance().addIntegralRecord(IntegralType.RuleTypeComment, contentId) { toast(it) }

    fun addIntegralShare(context: Context, contentId: String?) =
        DefaultApiRepository.getInstance().addIntegralRecord(IntegralType.RuleTypeShare, contentId) { toast(it) }
}
