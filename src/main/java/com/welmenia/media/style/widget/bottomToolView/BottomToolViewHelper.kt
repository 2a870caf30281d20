/*
 * BottomToolViewHelper keeps the details of one content item and runs the bottom toolbar's actions
 * for it: like, comment input, comment list, collect and share. setContent stores the id, column
 * name, type, permissions and share data. Each action then passes these stored values on to a
 * dialog, the API repository or the share helper. If setContent has not been called yet, the id is
 * null, the type is 1 and both permissions are true. getLikeUpdateHelper creates a committer that
 * other classes, such as LikeHelper, use to send likes. Each time a like is sent, that committer
 * broadcasts the like_done event.
 */
package com.welmenia.media.style.widget.bottomToolView

import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

class BottomToolViewHelper(private val context: FragmentActivity) {
    private var contentId: String? = null
    private var sourceName: String? = null
    /**
     * Stays 1 until setContent supplies another type. Every action below reads it.
     */
    private var contentType: Int = 1
    private var canComment = true
    private var canLike = true
    private var shareData: ShareModel? = null

    fun getContentType() = contentType

    /**
     * 设置栏目详情
     * @param contentId 内容 ID
     * @param sourceName 栏目名称
     * @param contentType 内容类型
     * @param canComment true可以评论 false不能评论
     * @param canLike true可以点赞 false不能点赞
     * @param shareData 分享数据
     */
    fun setContent(
        contentId: String?,
        sourceName: String?,
        contentType: Int,
        canComment: Boolean,
        canLike: Boolean,
        shareData: ShareModel?,
    ) {
        this@BottomToolViewHelper.contentId = contentId
        this@BottomToolViewHelper.sourceName = sourceName
        this@BottomToolViewHelper.contentType = contentType
        this@BottomToolViewHelper.canComment = canComment
        this@BottomToolViewHelper.canLike = canLike
        this.shareData = shareData
    }


    /**
     * 点赞
     * 提交完成后通过 like_done 事件广播点赞数量
     */
    fun getLikeUpdateHelper(): LikeUpdateHelper {
        // The id, name and type are copied into the new helper at this moment, so a later
        // setContent does not change them. The callback reads the contentId property only when it
        // runs, and posts the liked flag with the count as a string.
        return LikeUpdateHelper(context, contentId, sourceName, contentType) {
            LiveEventBus.get("like_done", EventLikeBean::class.java)
                .post(EventLikeBean(contentId, true, it.toString()))
        }
    }

    /** 显示评论 */
    fun showCommentInput(style: ThemeStyle, doneAction: () -> Unit) {
        // Only DARK and LIGHT open an input dialog. Any other style shows nothing and never calls
        // doneAction.
        when (style) {
            ThemeStyle.DARK -> {
                BottomInputDialog.commentStyleDark(
                    context,
                    contentId,
                    sourceName.orEmpty(),
                    contentType
                ) { doneAction() }
            }
            ThemeStyle.LIGHT -> {
                BottomInputDialog.commentStyleLight(
                    context,
                    contentId,
                    sourceName.orEmpty(),
                    contentType
                ) { doneAction() }
            }
            else -> {
            }
        }
    }

    fun showCommentList() {
        // Passes the stored comment and like permissions on, so the list dialog opens with the
        // same rights as the toolbar.
        BottomCommentListDialog.showComment(
            context.supportFragmentManager,
            contentId,
            sourceName.orEmpty(),
            canComment,
            canLike,
            30,
        )
    }

    fun collect(collectStatus: Boolean, collectAction: (Boolean) -> Unit) {
        // Returns early on a null or empty id, and collectAction is then never called. sourceName
        // is not checked, so a null name is sent as an empty string.
        if (contentId.isNullOrEmpty()) return
        // The early return above means contentId cannot be null here. The boolean that the
        // repository returns is passed straight to collectAction.
        DefaultApiRepository.instance.updateCollectStatus(
            context,
            contentId!!,
            sourceName.orEmpty(),
            contentType,
            collectStatus
        ) { collectAction(it) }
    }

    fun share() {
        // The share result callback ignores both of its arguments, so this helper never sees
        // whether sharing succeeded.
        thirdShareForId(context, contentId, shareData, contentType = contentType) { _, _ -> }
    }
}
