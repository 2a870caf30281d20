/*
 * On a paged load failure, ends refresh and load-more and toasts the message.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast

internal fun NewsListViewModel.staticLayoutPagedError(exception: Throwable) {
    finishRefreshLoadmore()
    exception.message.toast()
}
