package com.welmenia.media.news.viewmodels

/**
 * Ends both refresh and load-more indicators once the static layout load finishes.
 */
private fun NewsListViewModel.finishStaticLayout() = finishRefreshLoadmore()
