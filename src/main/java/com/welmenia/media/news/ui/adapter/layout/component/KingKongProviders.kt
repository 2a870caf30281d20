/*
 * Renders one list component as a block of entry icons inside a larger multi-type list.
 * KingKongProvider binds the shared title bar, the more link and the entry clicks. Each subclass
 * only supplies setup, which picks the inner RecyclerView's layout manager and returns a new
 * adapter. convert calls setup, attaches the adapter and then fills it with dataList, so anything
 * a subclass put into the adapter is replaced. The horizontal variant scrolls in one line, and the
 * vertical one wraps into a grid of columnCount columns.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.adapter.layout.HorizontalKingKongAdapter
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.news.startKingKongMore
import com.welmenia.media.style.databinding.AppCommonItem8Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * 金刚区：标题（有时显示）和一组入口，点击入口按其跳转打开；不止一页时“更多”分页列出全部入口
 */
abstract class KingKongProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Runs on every bind with the inner list as receiver; it must set the layout manager and
     * return an adapter that convert can attach and fill.
     */
    abstract fun RecyclerView.setup(item: ComponentStyleModel): BaseQuickAdapter<DataListModel, BaseViewHolder>

    /**
     * Only a staggered grid host gets a full-span row; with any other layout manager the as? cast
     * gives null and nothing changes.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem8Binding.bind(helper.itemView)
        binding.includeRoot.visibility = if (item.propValue.listTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        // totalPage arrives as text: "3" shows the more link, while "1", null or non-numeric text
        // all count as 1 and hide it.
        binding.itemInclude.tvMore.visibility = if ((item.propValue.totalPage?.toIntOrNull() ?: 1) > 1) View.VISIBLE else View.GONE
        // The lambda captures this bind's item, so a recycled row opens the more page of the
        // component it now shows.
        binding.itemInclude.tvMore.throttleClick {
            startKingKongMore {
                withString("nodeId", item.nodeId)
                withString("jumpId", item.nodeComponentId)
                withString("jumpTitle", item.propValue.listTitle)
                withString("sortNum", item.sortNum)
                withString("itemTitlePosition", item.propValue.itemTitlePosition)
                withInt("intent_current", item.propValue.columnCount)
            }
        }
        // A new adapter is made on each bind, so the click listener below reads positions from
        // this item's dataList.
        val adapter = binding.cusRecycleView.setup(item)
        binding.cusRecycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        // getItemOrNull gives null for a position outside the list and the tap is dropped; a found
        // entry opens through intro with this provider's column id and name.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.intro(columnId, columnName = columnName, context = context)
        }
    }
}

/** 横向滑动的金刚区 */
class ComponentKingKongHorizontalProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    columnId: String?,
    columnName: String?
) : KingKongProvider(columnId, columnName) {
    override fun RecyclerView.setup(item: ComponentStyleModel): BaseQuickAdapter<DataListModel, BaseViewHolder> {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return HorizontalKingKongAdapter(item.propValue.columnCount, item.propValue.showItemTitle, item.propValue.itemTitlePosition)
    }
}

/** 按行排列的金刚区（每行 columnCount 个） */
class ComponentKingKongVerticalProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    columnId: String?,
    columnName: String?
) : KingKongProvider(columnId, columnName) {
    override fun RecyclerView.setup(item: ComponentStyleModel): BaseQuickAdapter<DataListModel, BaseViewHolder> {
        // GridLayoutManager rejects a span count below 1, so a columnCount of 0 or less becomes
        // one column, while the adapter still receives the raw value.
        layoutManager = GridLayoutManager(context, item.propValue.columnCount.coerceAtLeast(1))
        return VerticalKingKongAdapter(item.propValue.columnCount, item.propValue.showItemTitle, item.propValue.itemTitlePosition)
    }
}
