/*
 * Builds a paged help-center request for the given page, using a default parameter model, and
 * returns the response as a Flow. The view model keeps no paging state, so the caller must track
 * and pass current.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.ParamHelpCenterModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator

import kotlinx.coroutines.flow.Flow

class HelpViewModel : BaseViewModel() {

    fun getHelpList(current: Int): Flow<HelpCenterModel> = Api.service.getHelpCenter(
        PagedCreator.builder()
            .model(ParamHelpCenterModel())
            .current(current).build().adapt()
    ).generateDataFlow()
}
