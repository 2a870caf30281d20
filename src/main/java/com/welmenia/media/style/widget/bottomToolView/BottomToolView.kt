/*
 * Inflates the toolbar layout and is set up in two calls: setViewStatus writes the counts, the
 * like state and whether commenting is open, and initClickEvent attaches throttled clicks that
 * forward to bottomToolViewHelper. The helper should be set before setViewStatus so the like
 * updates are linked, and before any click; with no helper the comment, collect and share clicks
 * do nothing. The collect state lives in isCollect and changes only through the helper's result.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.widget.superLike.LikeHelper

/**
 * 详情底部工具栏：写评论、评论数、点赞、收藏、分享；内容由 bottomToolViewHelper 给出
 */
class BottomToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Read at click time and inside setViewStatus, so assigning it later still affects clicks.
     */
    var bottomToolViewHelper: BottomToolViewHelper? = null

    private val tvInput: TextView
    private val commentRoot: LinearLayout
    private val tvCommentNum: TextView
    private val likeRoot: LinearLayout
    private val ivLike: ImageView
    private val tvLikeNum: TextView
    private val ivCollect: ImageView
    private val ivShare: ImageView
    /**
     * Until setViewStatus runs, the input click treats commenting as allowed.
     */
    private var canComment = true
    private var isCollect = false

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_tool_view, this, true)
        tvInput = findViewById(R.id.tv_input)
        commentRoot = findViewById(R.id.ll_comment)
        tvCommentNum = findViewById(R.id.tv_comment_num)
        likeRoot = findViewById(R.id.ll_like)
        ivLike = findViewById(R.id.iv_like)
        tvLikeNum = findViewById(R.id.tv_like_num)
        ivCollect = findViewById(R.id.iv_collect)
        ivShare = findViewById(R.id.iv_share)
    }

    /** 点赞、评论数与能否点赞、评论，是否已收藏 */
    fun setViewStatus(isLike: Boolean, likeCount: Int, canLike: Boolean, commentCount: Int, canComment: Boolean, isCollect: Boolean) {
        // Commenting needs both this item's flag and the global switch; if either is false, the
        // hint shows the no-comment text and the input click only shows a toast.
        this.canComment = canComment && Configuration.instance.globalCanComment()
        this.isCollect = isCollect
        tvInput.setText(if (this.canComment) R.string.txt_comment_hint else R.string.txt_canot_comment)
        tvInput.isCommentTextColor(this.canComment)
        tvCommentNum.text = commentCount.toString().formatNumberHandle()
        // A new LikeHelper is built on each call around the same like views; the like click
        // follows canLike, and the update helper is linked only if bottomToolViewHelper is already
        // set.
        LikeHelper(context, likeRoot).apply {
            initView(2, isLike, likeCount, ivLike, tvLikeNum)
            initEvent(canLike)
            bottomToolViewHelper?.let { setUpdateHelper(it.getLikeUpdateHelper()) }
        }
        showCollect()
    }

    /**
     * 绑定点击：写评论（成功后 commentDone），评论数（commentClick，默认打开评论列表），收藏、分享
     */
    fun initClickEvent(commentDone: (() -> Unit)? = null, commentClick: (() -> Unit)? = null) {
        tvInput.throttleClick {
            // commentDone runs from the helper's completion block, and only if commenting is
            // allowed.
            if (canComment) bottomToolViewHelper?.showCommentInput(ThemeStyle.LIGHT) { commentDone?.invoke() }
            else toast(context.getString(R.string.txt_canot_comment))
        }
        // A passed commentClick returns Unit, which is not null, so the comment list opens only
        // when no commentClick was given.
        commentRoot.throttleClick { commentClick?.invoke() ?: bottomToolViewHelper?.showCommentList() }
        ivCollect.throttleClick {
            // The current state goes to the helper, and the icon is redrawn only when the helper's
            // block runs with the new value.
            bottomToolViewHelper?.collect(isCollect) {
                isCollect = it
                showCollect()
            }
        }
        ivShare.throttleClick { bottomToolViewHelper?.share() }
    }

    private fun showCollect() {
        // The selected flag and the icon are both set from isCollect so they always agree.
        ivCollect.isSelected = isCollect
        ivCollect.setImageResource(if (isCollect) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection)
    }
}
