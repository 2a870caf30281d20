/*
 * Requests the group list for one institution name on behalf of SearchViewModel. Failures go to
 * getGroupsError and results go to getGroupsCollector, and finishRefreshLoadmore runs once the
 * flow ends.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * The function suspends until collection finishes, so it must be called from a coroutine.
 */
internal suspend fun SearchViewModel.getGroupsRequest(institutionName: String) {

    // Only institutionName varies, while typeId is sent empty and isProcessQuestion is fixed at 1.
    Api.service
        .listGroup(
            mapOf(
                "institutionName" to institutionName,
                "typeId" to "",
                "isProcessQuestion" to 1
            ).toJsonBody()
        ).generateDataFlow()
        .catch(getGroupsError(this))
        .onCompletion { finishRefreshLoadmore() }
        .collectLatest(getGroupsCollector(this))

}
