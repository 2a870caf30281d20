/*
 * Reports the failure's message through error, then emits the page unchanged so collectors still
 * receive it without merged counts.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.extensions.error
import com.welmenia.media.news.model.TopicPageModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TopicPageModel>.subjectContentStatisticsError(
    model: TopicPageModel,
    throwable: Throwable
) {
    error(throwable.message)
    emit(model)
}
