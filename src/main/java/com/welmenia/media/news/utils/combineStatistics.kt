/*
 * Turns each list of page components into one list where every component carries its statistics or
 * social content. combineStatistics builds one flow per component with combineStatisticsFor and
 * combines them. A list is emitted only after every one of those flows has emitted once, and again
 * whenever any of them emits a new value. The Block and Error helpers each emit one component to a
 * collector. The Combine helpers and mergeCS build updated copies of a component's data.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.extensions.error
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * 给栏目的每个组件补上互动统计（浏览、点赞、收藏、关注）或社交内容，按原顺序合成一个列表
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<List<ComponentStyleModel>>.combineStatistics(): Flow<List<ComponentStyleModel>> =
    flatMapConcat { list ->
        if (list.isEmpty()) flowOf(list) else combine(list.map { combineStatisticsFor(it) }) { it.toList() }
    }

/**
 * Each of these helpers emits the component unchanged, so whatever the component shows must
 * already be in the model passed in.
 */
internal suspend fun FlowCollector<ComponentStyleModel>.socialContactBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.groupStatisticsBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.groupEmptyBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.governmentVoiceBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.governmentVoiceEmptyBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.contentBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.contentEmptyBlock(model: ComponentStyleModel) = emit(model)
internal suspend fun FlowCollector<ComponentStyleModel>.defaultBlock(model: ComponentStyleModel) = emit(model)

/** 统计失败时组件照常显示，只是没有计数 */
internal suspend fun FlowCollector<ComponentStyleModel>.groupStatisticsError(model: ComponentStyleModel, throwable: Throwable) {
    // Emitting the unchanged model after logging gives this component a value. combine emits only
    // once every component's flow has produced one.
    error(throwable.message)
    emit(model)
}

/**
 * Works the same as groupStatisticsError: it logs the message and emits the component without
 * content counts.
 */
internal suspend fun FlowCollector<ComponentStyleModel>.contentStatisticsError(model: ComponentStyleModel, throwable: Throwable) {
    error(throwable.message)
    emit(model)
}

/** 社交热点组件的内容是第一页社交内容 */
internal fun socialContactCombine(model: ComponentStyleModel, page: ListPagedModel): ComponentStyleModel =
    model.copy(propValue = model.propValue.copy(dataList = page.dataList, totalPage = page.totalPage))

/** 融媒号是否已关注 */
internal fun groupStatisticsCombine(model: ComponentStyleModel, statistics: List<GroupStatistics>): ComponentStyleModel =
    model.copy(propValue = model.propValue.copy(dataList = model.propValue.dataList?.map { item ->
        val group = statistics.firstOrNull { it.id == item.groupId }
        // Items are matched by groupId. If no group matches or isFans is null, the item keeps its
        // old groupIsFans.
        item.copy(groupIsFans = group?.groupStatisticsVO?.isFans ?: item.groupIsFans)
    }))

/**
 * Replaces the component's dataList with the copy that mergeCS returns. A null dataList stays
 * null.
 */
internal fun contentStatisticsCombine(model: ComponentStyleModel, statistics: List<ContentStatistics>): ComponentStyleModel =
    model.copy(propValue = model.propValue.copy(dataList = model.propValue.dataList?.mergeCS(statistics)))

/**
 * 按 jumpId 合并内容统计：浏览数、点赞数与是否点赞、收藏；没有统计的内容保持原值
 */
internal fun List<DataListModel>.mergeCS(statistics: List<ContentStatistics>): List<DataListModel> = map { item ->
    val counts = statistics.firstOrNull { it.id == item.jumpId }?.contentInteractVO ?: return@map item
    // A match uses the first statistic whose id equals the item's jumpId, and each count is turned
    // into a string. Null fields keep the old value. For example, viewCount 12 with likeCount null
    // gives pageViewsCount "12" and keeps the old likesCount.
    item.copy(
        pageViewsCount = counts.viewCount?.toString() ?: item.pageViewsCount,
        likesCount = counts.likeCount?.toString() ?: item.likesCount,
        commentCount = counts.commentCount?.toString() ?: item.commentCount,
        isLiked = counts.isLike ?: item.isLiked,
        isCollected = counts.isCollect ?: item.isCollected
    )
}
