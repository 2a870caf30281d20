/*
 * Builds the combined search page by stacking two RecyclerViews per result type into the sections
 * LinearLayout, one for the group header and one for its items. sectionOfType remembers each
 * type's item adapter, so later pages append to the right group instead of opening a new one. A
 * result with current 0 starts over by clearing both the views and the map. The empty, error and
 * paging states come from bindListStates.
 */
package com.welmenia.media.news.ui.fragment

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.model.Divider
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.ui.adapter.SearchAllAdapter
import com.welmenia.media.news.ui.searchTitles
import com.welmenia.media.news.ui.tabPositionMap
import com.welmenia.media.news.viewmodels.SearchAllViewModel
import com.welmenia.media.style.KEY_SEARCH_MORE
import com.welmenia.media.widget.statelayout.StateLayout

/**
 * 综合搜索结果：命中的内容按类型分组，每组一个标题（SearchAdapter），标题的“更多”翻到该类型的标签；
 * 每组一个列表（SearchAllAdapter：它按 holder 的 itemViewType 找样式，所以不能与别的适配器拼进同一个列表）
 */
class SearchAllFragment : BaseLazyFragment(R.layout.news_fragment_search_all) {

    private val viewModel: SearchAllViewModel by viewModels()
    /**
     * Keys are result types after the type 30 remap, and each key's views were added the first
     * time that type appeared, so groups keep the order of first appearance.
     */
    private val sectionOfType = mutableMapOf<Int, SearchAllAdapter>()

    /**
     * Read from the arguments on each access; a missing value becomes empty.
     */
    private val content get() = requireArguments().getString(KEY_CONTENT).orEmpty()
    private val stateLayout get() = requireView().findViewById<StateLayout>(R.id.stateLayout)

    override fun init() {
        // The keyword goes to the ViewModel before anything observes or loads.
        viewModel.setContent(content)
        val sections = requireView().findViewById<LinearLayout>(R.id.sections)
        bindListStates(viewLifecycleOwner, viewModel, stateLayout, requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        viewModel.newsLiveData.observe(viewLifecycleOwner) { model ->
            stateLayout.showContent()
            // current 0 is treated as a fresh result: old groups and adapters are dropped, while
            // any other page keeps them and appends.
            if (model.current == 0) {
                sections.removeAllViews()
                sectionOfType.clear()
            }
            // type 30 is listed as news (SearchAllAdapter shows it with the news row)
            model.list.orEmpty().groupBy { if (it.type == 30) 1 else it.type }.forEach { (type, items) ->
                sectionOfType.getOrPut(type) { addSection(sections, type) }.addData(items)
            }
        }
    }

    /**
     * Makes the state layout's retry call refresh and shows loading.
     */
    override fun lazyInit() {
        stateLayout.onRefresh { viewModel.refresh() }.showLoading()
    }

    private fun addSection(sections: LinearLayout, type: Int): SearchAllAdapter {
        // The second Header argument records whether tabPositionMap has this type.
        val header = Header(searchTitles[type], tabPositionMap.containsKey(type), type)
        // The header posts itself on KEY_SEARCH_MORE when its more link is used.
        header.onMore = { LiveEventBus.get<Header>(KEY_SEARCH_MORE).post(header) }
        val titles = SearchAdapter(content)
        // Only the first group has no Divider above its header. sectionOfType is still without the
        // new type here because getOrPut stores the adapter only after addSection returns. For
        // types 1 then 2, group 1 shows its header alone, and group 2 gets a Divider and its
        // header.
        titles.setList(if (sectionOfType.isEmpty()) listOf(header) else listOf(Divider(), header))
        val items = SearchAllAdapter(content)
        // The header list is added before the item list, so each group reads header then items.
        sections.addView(list(titles))
        sections.addView(list(items))
        return items
    }

    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(requireContext()).apply {
        layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so that these inner lists do not take scroll gestures for
        // themselves.
        isNestedScrollingEnabled = false
        this.adapter = adapter
    }

    companion object {
        private const val KEY_CONTENT = "content"

        fun newInstance(content: String) = SearchAllFragment().apply { arguments = bundleOf(KEY_CONTENT to content) }
    }
}
