/*
 * Binds a media-account component to a full-width row with an optional title bar and a horizontal
 * list of accounts. Each bind builds a fresh MediaAdapter tied to the given lifecycle owner and
 * replaces the list's layout manager and adapter. Because of that, a recycled row never keeps the
 * previous component's accounts.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.ui.adapter.layout.MediaAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem14Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 融媒号：横向的号列表，可关注；点击打开号的主页
 */
class ComponentMediaProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem14Binding.bind(helper.itemView)
        // The title bar is hidden when listTitle is null or empty, and the more link below is
        // always hidden.
        binding.includeRoot.visibility = if (item.propValue.listTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvMore.visibility = View.GONE
        binding.recycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MediaAdapter(lifecycleOwner)
        binding.recycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        // A position with no item is ignored.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                // Opens details with the account's groupId and groupName rather than its id,
                // tagged with this column's id and name.
                startDetails("2", "24", it.groupId, jumpTitle = it.groupName, columnId = columnId, columnName = columnName, context = context)
            }
        }
    }
}
