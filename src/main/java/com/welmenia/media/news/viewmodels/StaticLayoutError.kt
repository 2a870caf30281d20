/*
 * Shows the error state and toasts the exception message on failure.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast

internal fun NewsListViewModel.staticLayoutError(exception: Throwable) {
    showError()
    exception.message.toast()
}
