/*
 * Lazy no-more check that compares totalPage with currentPage as read when invoked.
 */
package com.welmenia.media.news.viewmodels

internal class DynamicLayoutHasNoMore(
    private val totalPage: Int,
    private val viewModel: NewsListViewModel
) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return totalPage <= viewModel.currentPage
    }
}
