/*
 * Ends the refresh and load-more states after a paged static layout load.
 */
package com.welmenia.media.news.viewmodels

internal fun NewsListViewModel.finishStaticLayoutPaged() = finishRefreshLoadmore()
