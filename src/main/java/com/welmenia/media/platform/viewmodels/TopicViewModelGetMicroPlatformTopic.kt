/*
 * Fetches micro platform topics for TopicViewModel, filtered by title and type. Failures go to
 * getMicroPlatformTopicError and results go to getMicroPlatformTopicCollector, and the refresh or
 * load-more state is finished when the flow completes.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.api.Api
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * The function suspends until collection finishes, and only title and type come from the caller.
 */
internal suspend fun TopicViewModel.getMicroPlatformTopicRequest(
    title: String,
    type: String
) {

    // The status field is always sent as the string "0", not as a number.
    Api.service
        .getMicroPlatformTopic(
            mapOf(
                "status" to "0",
                "title" to title,
                "type" to type
            ).toJsonBody()
        )
        .generateDataFlow()
        .catch(getMicroPlatformTopicError(this))
        .onCompletion { finishRefreshLoadmore() }
        .collectLatest(getMicroPlatformTopicCollector(this))

}
