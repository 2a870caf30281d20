/*
 * Merges content statistics into each ListPagedModel page through mergeCS, matching each item by
 * its jumpId. Pages are handled one after another.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 一页内容补上互动统计（浏览、点赞、评论数）；统计失败时照常显示
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<ListPagedModel>.combinePageContentStatistics(): Flow<ListPagedModel> = flatMapConcat { page ->
    val ids = page.dataList?.mapNotNull { it.jumpId }
    // Items without a jumpId are left out of the request. If no item has one, the page passes on
    // unchanged and nothing is fetched.
    if (ids.isNullOrEmpty()) flowOf(page)
    else DefaultApiRepository.instance.getContentStatistics(ids)
        .map { page.copy(dataList = page.dataList?.mergeCS(it)) }
        .catch { emit(page) }
}
