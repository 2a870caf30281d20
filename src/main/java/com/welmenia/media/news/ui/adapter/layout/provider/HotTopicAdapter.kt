/*
 * Lists topics as #label# rows, and a tap opens the label page for that topic. The two display
 * flags given at construction are passed on unchanged, and the caller chooses the row layout,
 * which must contain tv_topic.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.model.LabelModel

/**
 * 热门话题：点击打开话题的内容列表，showLocation / showInteraction 决定列表中是否显示位置与点赞评论
 */
class HotTopicAdapter(
    private val showLocation: Boolean,
    private val showInteraction: Boolean,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<LabelModel, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: LabelModel) {
        // A null label still shows as "##".
        holder.setText(R.id.tv_topic, "#${item.label.orEmpty()}#")
        // The click is set on the whole row and captures this bind's item, so a recycled row opens
        // the topic it now shows.
        holder.itemView.throttleClick {
            startPlatformLabel {
                withString("jumpTitle", item.label)
                withInt("jumpType", 3)
                withString("labelId", item.id)
                withBoolean("showLocation", showLocation)
                withBoolean("showInteraction", showInteraction)
            }
        }
    }
}
