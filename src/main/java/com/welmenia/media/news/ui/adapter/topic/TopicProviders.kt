/*
 * Three item providers for a topic page list, one for each record shape: a nested horizontal list
 * of child topics, a content row with an image, and a content row without one. The two content
 * rows share the private bind helper for time and view count, and they differ only in binding
 * class and image. The caller supplies each provider's view type and layout.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildAdapter
import com.welmenia.media.provider.news.startTopic
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime

/** 子专题：横向一排，点击打开该专题 */
class TopicChildSubjectProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        // The item view itself must be a RecyclerView; any other layout makes this cast throw
        // ClassCastException.
        val list = helper.itemView as RecyclerView
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new adapter and layout manager are set on every bind, so a recycled holder shows only
        // this record's childSubjectList.
        list.adapter = TopicChildAdapter().apply {
            setList(item.childSubjectList)
            // getItem reads this adapter's own list, so position indexes childSubjectList, and
            // only that child's id is passed on as jumpId.
            setOnItemClickListener { _, _, position ->
                startTopic { withString("jumpId", getItem(position).id) }
            }
        }
    }
}

/** 有图的专题内容：标题与图片 */
class TopicContentImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        AppCommonItem1Binding.bind(helper.itemView).apply {
            tvNewsTitle.text = item.contentTitle
            // The same 4:3 placeholder is given for both of loadImage's fallback images.
            imageLoaderOf().loadImage(ivNews, item.contentImage, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
            // The private bind below fills time and view count, the same as in the text-only row.
            itemInclude.bind(item)
        }
    }
}

/** 无图的专题内容 */
class TopicContentTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {
    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        // Same as the image row minus the picture, using the text-only binding class.
        AppCommonItem1Other2Binding.bind(helper.itemView).apply {
            tvNewsTitle.text = item.contentTitle
            itemInclude.bind(item)
        }
    }
}

/** 时间与浏览数 */
private fun AppCommonItemInclude1Binding.bind(item: TopicPageModel.Record) {
    // Both labels are set through the format helpers even for null values, and visibility is never
    // changed here, unlike in the search row.
    tvTime.text = item.publishTime.formatTime()
    tvRead.text = item.viewCount.formatRead()
}
