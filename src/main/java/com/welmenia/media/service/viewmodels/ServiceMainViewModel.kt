/*
 * Loads the service index and the contacts list and exposes them as LiveData, with separate empty
 * and error signals. The last groups from the server are kept, so the service list can be rebuilt
 * locally when recent use changes, without a new request. Contacts get pinyin fields, are sorted,
 * and are interleaved with one letter head for each first character.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.pinyin.CNPinyinFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 服务大厅：最近使用在前、服务端分组在后；通讯录：按拼音排序，首字母处插入字母头
 */
class ServiceMainViewModel : BaseViewModel() {
    /**
     * Internal rather than private, so module code outside this class can set it; nothing in this
     * class assigns it.
     */
    internal val _serviceListLiveData = MutableLiveData<List<ServiceDataModel>>()
    val serviceListLiveData: LiveData<List<ServiceDataModel>> = _serviceListLiveData
    private val _contactsLiveData = MutableLiveData<List<ServiceItemModel>>()
    val contactsLiveData: LiveData<List<ServiceItemModel>> = _contactsLiveData

    /** 服务端最近一次给出的分组 */
    private var serverGroups: List<ServiceDataModel> = emptyList()

    fun getServiceIndex() = viewModelScope.launch {
        Api.service.getServiceIndex().generateDataFlow()
            .catch {
                ServiceIndexErrorHandler(this@ServiceMainViewModel).onError()
                showError()
                toast(it.message)
            }
            .collectLatest {
                // Stored before building, so a later refreshRecentUse rebuilds from this response.
                // Until the first success it is empty, and a rebuild gets no groups.
                serverGroups = it
                ServiceIndexListBuilder(this@ServiceMainViewModel).build(it)
                finishRefreshLoadmore()
            }
    }

    /** 最近使用变了（打开了一个服务）：按已有分组重排 */
    fun refreshRecentUse() = ServiceIndexListBuilder(this).build(serverGroups)

    fun getContacts(id: String?) = viewModelScope.launch {
        Api.service.getContacts(id).generateDataFlow()
            .catch {
                showError()
                toast(it.message)
            }
            .collectLatest { list ->
                if (list.isEmpty()) showEmpty() else _contactsLiveData.value = withLetterHeads(list)
            }
    }

    private fun withLetterHeads(list: List<ServiceItemModel>): List<ServiceItemModel> {
        // Writes the pinyin fields onto the caller's items in place. firstChar has to be set here,
        // before the head pass below reads it.
        list.forEach { item ->
            val pinyin = CNPinyinFactory.createCNPinyin(item)
            item.firstChar = pinyin.firstChar
            item.firstChars = pinyin.firstChars
            item.pinyins = pinyin.pinyins
            item.pinyinsTotalLength = pinyin.pinyinsTotalLength
        }
        val out = ArrayList<ServiceItemModel>()
        var letter: Char? = null
        list.sorted().forEach {
            // A head is added whenever firstChar differs from the previous item's. Example: sorted
            // first chars A, A, B give head A, two entries, head B, one entry. A list with no
            // items never reaches this, because empty results go to showEmpty.
            if (it.firstChar != letter) {
                letter = it.firstChar
                out.add(ServiceItemModel(letter.toString(), true))
            }
            out.add(it)
        }
        return out
    }
}
