/*
 * Predicate that reports the last page once currentPage reaches totalPage.
 */
package com.welmenia.media.news.viewmodels

internal class PagedLastPageCheck(private val totalPage: Int, private val viewModel: NewsListViewModel) : () -> Boolean {
    override fun invoke() = totalPage <= viewModel.currentPage
}
