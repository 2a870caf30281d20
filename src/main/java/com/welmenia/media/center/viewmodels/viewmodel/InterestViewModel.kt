/*
 * Holds the interest tags the user selected and exposes flows to load the available tags and to
 * save the selection.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class InterestViewModel : BaseViewModel() {
    /** 选中标签的 id 与名称 */
    val ids = arrayListOf<String>()
    val names = arrayListOf<String>()

    /** 可选的兴趣标签 */
    val userTagList: Flow<List<TopicContent>> = ApiLogin.getUserTagList(mapOf()).generateDataFlow().catch { toast(it.message) }

    /**
     * toList copies the ids when this is called, so later selection changes do not alter that
     * request.
     */
    fun updateUserTag(): Flow<BaseModel<String>> = ApiLogin.updateUserTag(mapOf("labelIds" to ids.toList()))
        .generateBaseDataFlow().catch { toast(it.message) }
}
