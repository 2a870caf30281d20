/*
 * Ends the refresh and load-more states once a static layout load finishes.
 */
package com.welmenia.media.news.viewmodels

internal fun NewsListViewModel.finishStaticLayout() = finishRefreshLoadmore()
