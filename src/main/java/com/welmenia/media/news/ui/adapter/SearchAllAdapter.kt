/*
 * Shows the combined search result list, picking a provider from each item's numeric type. The
 * init block registers ten providers, each built with only the content string. getItemType folds
 * the raw type into one of the ids the providers handle.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.ui.adapter.search.provider.AdProvider
import com.welmenia.media.news.ui.adapter.search.provider.ApplyProvider
import com.welmenia.media.news.ui.adapter.search.provider.LiveProvider
import com.welmenia.media.news.ui.adapter.search.provider.MediaProvider
import com.welmenia.media.news.ui.adapter.search.provider.NewsProvider
import com.welmenia.media.news.ui.adapter.search.provider.ReportProvider
import com.welmenia.media.news.ui.adapter.search.provider.ServiceProvider
import com.welmenia.media.news.ui.adapter.search.provider.SubjectProvider
import com.welmenia.media.news.ui.adapter.search.provider.UnknownProvider
import com.welmenia.media.news.ui.adapter.search.provider.VideoProvider

class SearchAllAdapter(val content: String) :
    BaseProviderMultiAdapter<SearchAllModel.SearchItem>() {

    /**
     * No type id is passed to these providers, so each provider's id comes from the provider
     * itself.
     */
    init {
        addItemProvider(UnknownProvider(content))
        addItemProvider(AdProvider(content))
        addItemProvider(ApplyProvider(content))
        addItemProvider(LiveProvider(content))
        addItemProvider(MediaProvider(content))
        addItemProvider(NewsProvider(content))
        addItemProvider(ReportProvider(content))
        addItemProvider(ServiceProvider(content))
        addItemProvider(SubjectProvider(content))
        addItemProvider(VideoProvider(content))
    }

    /**
     * For example, type 30 gives 1 and type 7 gives 0, and an out-of-range position also gives 0
     * through getOrNull.
     */
    override fun getItemType(data: List<SearchAllModel.SearchItem>, position: Int): Int {
        // Type 30 shares the type-1 layout; unknown or missing types fall back to 0
        return when (data.getOrNull(position)?.type) {
            1, 30 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            9 -> 9
            15 -> 15
            20 -> 20
            22 -> 22
            else -> 0
        }
    }
}
