/*
 * Requests the group list for one type id and passes results and errors to the view model's
 * collector and error handler.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * Loads the groups of the given type; shows the error state when no id is given.
 */
suspend fun GroupViewModel.loadGroups(groupId: String?) {
    // Null and empty ids both skip the request and go to showError.
    if (!groupId.isNullOrEmpty()) {
        // The onCompletion step ends the refresh or load-more state whether the flow finishes
        // normally or after an error.
        Api.service.listGroup(
            mapOf(
                "institutionName" to "",
                "typeId" to groupId,
                "isProcessQuestion" to 1
            ).toJsonBody()
        ).generateDataFlow()
            .catch(groupsErrorHandler(this))
            .onCompletion { finishRefreshLoadmore() }
            .collectLatest(groupsCollector(this))
    } else {
        showError()
    }
}
