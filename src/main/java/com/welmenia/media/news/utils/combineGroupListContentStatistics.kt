/*
 * Adds interaction counts to each page of a media account's content list. The ids of the non-null
 * records go to getContentStatistics, and each record takes the counts whose id matches its own.
 * flatMapConcat handles pages in order, one request at a time.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.extensions.error
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 给融媒号的一页内容补上互动统计（浏览、点赞、评论、收藏）；统计失败时照常显示
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<MediaInfoPageModel>.combineGroupListContentStatistics(): Flow<MediaInfoPageModel> =
    flatMapConcat { page ->
        val ids = page.records?.mapNotNull { it?.id }
        // With no ids there is nothing to ask for, so the page passes on unchanged and no request
        // is sent.
        if (ids.isNullOrEmpty()) flowOf(page)
        else DefaultApiRepository.getInstance().getContentStatistics(ids)
            .map { statistics ->
                page.copy(records = page.records.map { record ->
                    val counts = statistics.firstOrNull { it.id == record?.id }?.contentInteractVO
                    // A null record, or a record with no matching statistics, stays as it is.
                    // Within a match, each null count keeps the record's old value.
                    if (record == null || counts == null) record
                    else record.copy(
                        viewCount = counts.viewCount?.toString() ?: record.viewCount,
                        likeCount = counts.likeCount?.toString() ?: record.likeCount,
                        commentCount = counts.commentCount ?: record.commentCount,
                        isLike = counts.isLike ?: record.isLike,
                        isCollect = counts.isCollect ?: record.isCollect
                    )
                })
            }
            .catch {
                // The message is logged before the unmerged page is emitted in place of the merged
                // one.
                error(it.message)
                emit(page)
            }
    }
