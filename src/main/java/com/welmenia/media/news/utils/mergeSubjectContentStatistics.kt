/*
 * Returns a copy of the topic page with each content record's view count taken from the statistics
 * entry whose id matches its contentId.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ContentStatistics

internal fun mergeSubjectContentStatistics(
    model: TopicPageModel,
    statistics: List<ContentStatistics>
): TopicPageModel {
    return model.copy(
        contentPageList = model.contentPageList?.run {
            // A record with no matching entry or a null count keeps its own viewCount; on
            // duplicate ids the first match wins.
            copy(
                records = model.contentPageList!!.records?.map { item ->
                    item.copy(
                        viewCount = statistics.firstOrNull { it.id == item.contentId }
                            ?.contentInteractVO
                            ?.viewCount?.toString() ?: item.viewCount
                    )
                }
            )
        }
    )
}
