/*
 * Runs the search screen. Typed text goes into a state flow that is sampled every 500 ms and
 * handed to SearchTextCollector. A query can be submitted from the search button, the keyboard's
 * search action, a hot-list item or a history tag, and each path ends in search(). search()
 * records the query, reloads the history panel and swaps the hot/history panel for a tabbed result
 * pager. A "search_more" bus event carrying a Header switches the pager to that header's tab.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivitySearchBinding
import com.welmenia.media.news.model.Header
import com.welmenia.media.news.ui.searchTabs
import com.welmenia.media.news.ui.tabPositionMap
import com.welmenia.media.news.ui.adapter.SearchHotAdapter
import com.welmenia.media.news.viewmodels.SearchMainViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity(R.layout.news_activity_search) {

    private val binding by viewBinding<NewsActivitySearchBinding>()
    private val viewModel by viewModels<SearchMainViewModel>()

    /**
     * Holds the current query. search() always reassigns it from the input text, so the click
     * handlers also write the chosen text into the input before calling search().
     */
    internal var searchContent: String? = null
    /**
     * Starts empty. Being a StateFlow, it re-emits only when the text actually changes.
     */
    private val _etState = MutableStateFlow("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar.root)
        binding.titleBar.input.requestFocus()
        binding.titleBar.back.throttleClick { onBackPressed() }
        binding.titleBar.search.throttleClick { search() }
        binding.titleBar.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty query.
                _etState.value = s?.toString() ?: ""
            }
        })
        // Consumes only the IME search action. Other actions return false and keep their default
        // handling.
        binding.titleBar.input.setOnEditorActionListener { view, id, event ->
            return@setOnEditorActionListener if (id == EditorInfo.IME_ACTION_SEARCH) {
                search()
                KeyboardUtils.hideSoftInput(view)
                true
            } else false
        }
        lifecycleScope.launch {
            // sample(500) forwards at most the latest text per 500 ms window, and collectLatest
            // cancels unfinished collector work when newer text arrives.
            _etState.sample(500).collectLatest(SearchTextCollector(this@SearchActivity))
        }
        // Opens on the hot/history panel, not the results pager.
        changeLayoutView(true)
        viewModel.getHot()
        initRecord()
        LiveEventBus.get<Any>("search_more").observe(this) {
            if (it is Header) {
                // A type missing from tabPositionMap yields null, and the current tab stays
                // unchanged.
                val position = tabPositionMap[it.type]
                position?.apply { binding.tabLayout.currentTab = this }
            }
        }
    }

    /**
     * Runs from onCreate and again 100 ms after each successful search. Each run builds new hot
     * and history adapters and registers a new observer on hotLiveData.
     */
    private fun initRecord() {
        val hotAdapter = SearchHotAdapter()
        viewModel.hotLiveData.observe(this) {
            binding.hotRecyclerView.adapter = hotAdapter
            // initRecord runs again after every search; add the spacing only once
            if (binding.hotRecyclerView.itemDecorationCount == 0) {
                binding.hotRecyclerView.addItemDecoration(
                    SpaceItemDecoration(
                        2,
                        SizeUtils.dp2px(16f),
                        0,
                        false
                    )
                )
            }
            hotAdapter.setList(it)
        }
        hotAdapter.setOnItemClickListener { _, _, position ->
            hotAdapter.getItemOrNull(position)?.apply {
                searchContent = this
                binding.titleBar.input.setText(searchContent)
                search()
            }
        }
        // The history panel is built from the stored records, or from an empty list when none are
        // stored.
        val searchRecord = MMKVHelper.getInstance().getSearchRecord() ?: ArrayList()
        val adapter = SearchRecordAdapter(searchRecord, this)
        binding.flowLayout.adapter = adapter
        binding.flowLayout.setOnTagClickListener { view, position, parent ->
            searchContent = searchRecord[position]
            binding.titleBar.input.setText(searchContent)
            search()
            return@setOnTagClickListener false
        }
        binding.deleteRecordView.throttleClick {
            // Confirming the dialog clears the history; the shared list is cleared in place so the
            // adapter sees it empty.
            DialogManager.showMessageDialog(this@SearchActivity, R.string.news_str_search_delete_tip.toText(),
                positiveAction = {
                    MMKVHelper.getInstance().deleteSearchRecord()
                    searchRecord.clear()
                    adapter.notifyDataChanged()
                })
        }
    }

    /**
     * Exactly one of the two panels is visible at a time.
     */
    internal fun changeLayoutView(showLastRecord: Boolean) {
        binding.lastSearchRoot.isVisible = showLastRecord
        binding.searchListRoot.isVisible = !showLastRecord
    }

    private fun search() {
        searchContent = binding.titleBar.input.text.toString()
        // Empty input shows the hint toast, and nothing is recorded or searched.
        if (!searchContent.isNullOrEmpty()) {
            TrackerManager.getInstance().trackerSearch(searchContent!!)
            Tracker2Manager.getInstance().trackerSearch(searchContent!!)
            StatisticsManager.getInstance().trackerClick("搜索", null, null, searchContent!!)
            MMKVHelper.getInstance().putSearchRecord(searchContent!!)
            // The query is stored first, then the history panel is rebuilt 100 ms later so it
            // shows the new entry.
            binding.root.postDelayed({ initRecord() }, 100)
            changeLayoutView(false)

            // Keeps every tab page except the current one alive off screen. For example, 4 tabs
            // give a limit of 3.
            binding.viewPager.offscreenPageLimit = searchTabs.size - 1
            // A new adapter is created on every search, so the result pages are rebuilt for the
            // new query.
            binding.viewPager.adapter = SearchPagerAdapter(this)
            binding.tabLayout.setViewPager(
                binding.viewPager,
                searchTabs.map { it.name }.toTypedArray()
            )
            // The indicator and selected-text colours follow the current skin's primary colour.
            binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayout.textSelectColor = SkinTheme.colorPrimary()
        } else {
            toast(R.string.str_search_hint.toText())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all GSY video players when the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
