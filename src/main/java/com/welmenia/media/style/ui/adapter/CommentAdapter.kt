/*
 * Multi-type comment adapter that registers four providers under item types 1 to 4. getItemType
 * returns the constructor's commentStyle for every row, so a whole list renders with one provider.
 * The canComment, canLike and contentType values go to the news, detail and report providers.
 * contentId and publisherId go only to ApplyCommentProvider.
 */
package com.welmenia.media.style.ui.adapter

import android.view.Window
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.comment.ApplyCommentProvider
import com.welmenia.media.style.ui.adapter.comment.CommentDetailProvider
import com.welmenia.media.style.ui.adapter.comment.NewsCommentProvider
import com.welmenia.media.style.ui.adapter.comment.ReportCommentProvider

class CommentAdapter(
    commentStyle: Int,
    canComment: Boolean,
    canLike: Boolean,
    contentId: String? = null,
    publisherId: String? = null,
    contentType: Int,
    val window: Window? = null,
) :
    BaseProviderMultiAdapter<CommentList>() {
    private val commentStyle: Int

    init {
        this.commentStyle = commentStyle
        // The type numbers passed here are the keys that commentStyle selects. For example,
        // commentStyle 4 renders every row with CommentDetailProvider and app_common_item_19.
        addItemProvider(
            NewsCommentProvider(
                canComment,
                canLike,
                contentType,
                1,
                R.layout.app_common_item_9,
                window
            )
        )
        addItemProvider(
            CommentDetailProvider(
                canComment,
                canLike,
                contentType,
                4,
                R.layout.app_common_item_19
            )
        )
        // This provider gets type 2 and the content and publisher ids, but none of the comment or
        // like flags.
        addItemProvider(
            ApplyCommentProvider(
                2,
                R.layout.app_common_item_20,
                contentId,
                publisherId
            )
        )
        addItemProvider(
            ReportCommentProvider(
                canComment,
                canLike,
                contentType,
                3,
                R.layout.app_common_item_13
            )
        )
    }

    /**
     * Neither data nor position is read, so the type is the same for all rows.
     */
    override fun getItemType(data: List<CommentList>, position: Int): Int {
        return commentStyle
    }
}
