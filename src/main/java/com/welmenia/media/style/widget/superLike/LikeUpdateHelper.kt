/*
 * LikeUpdateHelper sends one like request for its content id and then passes the caller's count to
 * doneAction. When the id is null, it does neither.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.utils.IntegralManager

/**
 * 点赞状态提交，提交后回调点赞数量
 */
class LikeUpdateHelper(
    private val context: Context?,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val doneAction: (Int) -> Unit,
) {

    // 点赞信息提交
    fun commit(virtualLike: Int? = null,likeCount:Int) {
        // 发送更新
        contentId?.run {
            // virtualLike is null for a tap and holds the repeat count for a long press. When the
            // request calls back, points for this id are added through IntegralManager.
            DefaultApiRepository.instance.updateLikeStatus(
                context,
                this,
                sourceName.orEmpty(),
                contentType,
                false,
                true,
                virtualLike,
            ) { _, _ -> context?.let { IntegralManager.addIntegralLike(it, this) } }
            // Runs as soon as updateLikeStatus returns, without waiting for its callback, and
            // reports the count given by the caller.
            doneAction.invoke(likeCount)
        }
    }

}
