/*
 * Builds the click handlers for one short-video item. Each function captures the item, and where
 * needed the adapter and the item's binding, then returns a View lambda to set as a listener.
 * Collect and comment both send content type 2 for video.
 */
package com.welmenia.media.video.ui.adapter

import android.view.View
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel

/** 视频的内容类型 */
private const val CONTENT_TYPE_VIDEO = 2

/** 收藏或取消收藏（需登录），成功后更新这一条的收藏状态与显示 */
internal fun collectClick(item: VideoDetailModel, adapter: TikTokAdapter, binding: VideoItemTiktokBinding): (View) -> Unit = { view ->
    val status = item.interactiveModel?.status
    DefaultApiRepository.getInstance().updateCollectStatus(
        view.context, item.id, item.title.orEmpty(), CONTENT_TYPE_VIDEO, status?.isCollect ?: false
    ) { isCollect ->
        status?.isCollect = isCollect
        // The callback writes the new state in three places: the item's status (when it has one),
        // the adapter's isCollect, and the item's label and icon. With no interactiveModel only
        // the adapter and the views change, and the next click again sends false as the current
        // state.
        adapter.isCollect = isCollect
        // The true state shows the collected label and orange icon; false shows the plain label
        // and white icon.
        binding.tvCollect.text = toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
        binding.ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32)
    }
}

/** 免责声明 */
internal fun disclaimerClick(disclaimer: String): (View) -> Unit = { ResponsibilityDialog.show(it.context, disclaimer) }

/** 这条视频的评论列表（可评论、点赞按视频的设置） */
internal fun commentClick(item: VideoDetailModel): (View) -> Unit = { view ->
    view.context.getActivity()?.let {
        // The dialog is shown only when the view's context resolves to an activity. Otherwise the
        // click does nothing.
        BottomCommentListDialog.showComment(
            it.supportFragmentManager, item.id, item.title.orEmpty(), item.isComment, item.isCanLike, CONTENT_TYPE_VIDEO
        )
    }
}

/** 分享结果 */
internal val shareCallback: (Boolean) -> Unit = { if (it) toast(R.string.txt_success_share) }
