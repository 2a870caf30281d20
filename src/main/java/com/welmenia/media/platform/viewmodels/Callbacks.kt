/*
 * Small factories for the view models' flow handling. The error handlers ignore the throwable and
 * only call showError on the given view model. The collectors publish a result through
 * LiveData.setValue, so they must run on the main thread. groupsCollector sorts by the pinyin
 * syllables joined with spaces, so ["bei", "jing"] compares as "bei jing". Because sortedBy is
 * stable, equal keys keep their received order.
 */
package com.welmenia.media.platform.viewmodels

import com.welmenia.media.model.UploadModel
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.platform.model.PublishFileModel
import com.welmenia.media.platform.model.TopicModel
import com.welmenia.media.style.model.pinyin.CNPinyinFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Always answers true; noMoreCallback below always answers false.
 */
internal val hasMoreCallback: () -> Boolean = { true }

internal val noMoreCallback: () -> Boolean = { false }

internal fun questionClientPageError(viewModel: ListViewModel): suspend FlowCollector<PlatformListModel>.(Throwable) -> Unit =
    { viewModel.showError() }

internal fun groupsErrorHandler(viewModel: GroupViewModel): suspend FlowCollector<MutableList<GroupMediaId>>.(Throwable) -> Unit =
    { viewModel.showError() }

/** 一类机构，按名称拼音排序 */
internal fun groupsCollector(viewModel: GroupViewModel): suspend (MutableList<GroupMediaId>) -> Unit =
    { groups -> viewModel.groups.value = groups.map { CNPinyinFactory.createCNPinyin(it) }.sortedBy { it.pinyins.joinToString(" ") } }

internal fun getGroupsError(viewModel: SearchViewModel): suspend FlowCollector<MutableList<GroupMediaId>>.(Throwable) -> Unit =
    { viewModel.showError() }

/**
 * Publishes the list as received, with no pinyin sorting, unlike groupsCollector.
 */
internal fun getGroupsCollector(viewModel: SearchViewModel): suspend (MutableList<GroupMediaId>) -> Unit =
    { viewModel.groups.value = it }

internal fun getMicroPlatformTopicError(viewModel: TopicViewModel): suspend FlowCollector<MutableList<TopicModel>>.(Throwable) -> Unit =
    { viewModel.showError() }

/**
 * Each result replaces the whole topic list.
 */
internal fun getMicroPlatformTopicCollector(viewModel: TopicViewModel): suspend (MutableList<TopicModel>) -> Unit =
    { viewModel.topics.value = it }

/** 上传完成后把文件按顺序交给发布 */
internal fun uploadCallback(block: (List<PublishFileModel>) -> Unit, viewModel: CommitViewModel): (List<UploadModel>) -> Unit =
    UploadResultConverter(block)
