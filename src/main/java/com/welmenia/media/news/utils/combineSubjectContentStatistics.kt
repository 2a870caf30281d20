/*
 * Adds content statistics to a topic page. The contentIds of its content page records are sent to
 * getContentStatistics, and the result is passed with the original model to
 * mergeSubjectContentStatistics.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 专题一页内容补上浏览数；统计失败时照常显示
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<TopicPageModel>.combineSubjectContentStatistics(): Flow<TopicPageModel> = flatMapConcat { model ->
    val ids = model.contentPageList?.records?.mapNotNull { it.contentId }
    // If no record has a contentId, no request is sent and the model passes on unchanged. Failures
    // go to subjectContentStatisticsError with the same model.
    if (ids.isNullOrEmpty()) flowOf(model)
    else DefaultApiRepository.instance.getContentStatistics(ids)
        .map { mergeSubjectContentStatistics(model, it) }
        .catch { subjectContentStatisticsError(model, it) }
}
