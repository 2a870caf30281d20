/*
 * Reacts to an error only by calling the view model's finishRefreshLoadmore.
 */
package com.welmenia.media.service.viewmodels

internal class ServiceIndexErrorHandler(private val viewModel: ServiceMainViewModel) {

    fun onError() {
        viewModel.finishRefreshLoadmore()
    }
}
