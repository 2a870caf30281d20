/*
 * Loads the layout for jumpId and publishes the column list of its navigation component in
 * columnTables. A missing id, no navigation component, or an empty column list shows the empty
 * state instead.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.ComponentCode
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.Column
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 导航栏目：节点静态布局中导航组件的栏目
 */
class ColumnViewModel : BaseViewModel() {
    val columnTables = MutableLiveData<List<Column>>()

    fun getStaticColumns(jumpId: String?) {
        if (jumpId.isNullOrEmpty()) {
            showEmpty()
            return
        }
        viewModelScope.launch {
            Api.getColumns(jumpId).generateDataFlow()
                .catch {
                    // A failure shows the error page and also toasts the throwable's message.
                    showError()
                    toast(it.message)
                }
                .collectLatest { list ->
                    val columns = list.firstOrNull { it.componentCode == ComponentCode.COMPONENT_NAVIGATION }
                        ?.propValue?.columnList
                    // Only the first component with the navigation code is used, and any later
                    // ones are ignored.
                    if (columns.isNullOrEmpty()) showEmpty() else columnTables.value = columns
                }
        }
    }
}
