/*
 * Runs after a comment is posted on the report detail screen: shows a success toast, passes the
 * activity's mJumpId to IntegralManager, then reloads the activity's comment list.
 */
package com.welmenia.media.platform.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.platform.R
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager

internal class CommentSuccessAction(private val activity: ReportDetailActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(R.string.txt_comment_success)
        IntegralManager.addIntegralComment(activity, activity.mJumpId)
        CommentManager(activity.getActivity()!!)
        activity.mCommentManager.refresh()
    }
}
