/*
 * Picks a flow for a component style model by its componentCode. Most codes pair a flow from a
 * block function with a statistics flow from the API or repository, and merge the latest value of
 * each through a combine function or lambda. Ids for the statistics request are first gathered
 * from the model's dataList. When none are found, only the empty block's flow is returned, so no
 * request is made. Failures in the group, government voice and content paths are caught and
 * handled there; the social contact path has no catch, so its errors reach the collector.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine

@Suppress("DuplicatedCode")
internal fun combineStatisticsFor(
    model: ComponentStyleModel,
): Flow<ComponentStyleModel> {
    // Codes not listed below fall to the default block, with no statistics.
    return when (model.componentCode) {
        "component_social_contact" -> {
            // Always asks for page 1 of the social data, whatever the model's own paging.
            flow {
                socialContactBlock(model)
            }.combine(
                // 订阅社交内容列表
                Api.getSocialPageData(
                    model, 1
                ).generateDataFlow(),
                ::socialContactCombine
            )
        }
        "component_group" -> {
            // Null when dataList is null; items without a groupId are dropped, so three items with
            // one groupId give a one-element list.
            val groupIds = model.propValue.dataList?.mapNotNull { it.groupId }
            if (groupIds.isNullOrEmpty().not()) {
                flow {
                    groupStatisticsBlock(model)
                }.combine(
                    // 群组统计
                    DefaultApiRepository.getInstance().getGroupStatistics(
                        groupIds
                    ),
                    ::groupStatisticsCombine
                ).catch { throwable ->
                    groupStatisticsError(model, throwable)
                }
            } else {
                flow {
                    groupEmptyBlock(model)
                }
            }
        }
        "component_government_voice" -> {
            // Gathers the jumpIds of every news item across all data items into one flat list;
            // items whose newsList is null add nothing.
            val jumpIds = model.propValue.dataList?.mapNotNull { item ->
                item.newsList?.mapNotNull { news -> news.jumpId }
            }?.flatten()
            if (jumpIds.isNullOrEmpty()) {
                flow {
                    governmentVoiceEmptyBlock(model)
                }
            } else {
                flow {
                    governmentVoiceBlock(model)
                }.combine(
                    // 获取内容统计
                    DefaultApiRepository.getInstance().getContentStatistics(
                        jumpIds
                    )
                ) { t1, t2 ->
                    return@combine t1.copy(
                        propValue = t1.propValue.copy(
                            dataList = t1.propValue.dataList?.map { item ->
                                item.copy(
                                    newsList = item.newsList?.mergeCS(
                                        statistics = t2
                                    ).toArrayList()
                                )
                            }
                        )
                    )
                }.catch { throwable ->
                    error(throwable.message)
                    // Emits the unchanged model so the component is still delivered, without
                    // counts.
                    emit(model)
                }
            }
        }
        "component_interaction_live",
        "component_finity_content",
        "component_video",
        "component_infinity_content" -> {
            val contentIds = model.propValue.dataList?.mapNotNull {
                it.jumpId
            }
            // The four content codes share this path, one jumpId per data item.
            if (contentIds.isNullOrEmpty()) {
                flow {
                    contentEmptyBlock(model)
                }
            } else {
                flow {
                    contentBlock(model)
                }.combine(
                    // 获取内容统计
                    DefaultApiRepository.getInstance().getContentStatistics(
                        contentIds
                    ),
                    ::contentStatisticsCombine
                ).catch { throwable ->
                    contentStatisticsError(model, throwable)
                }
            }
        }
        else -> {
            flow {
                defaultBlock(model)
            }
        }
    }
}
