/*
 * Loads one page of social data for a component and passes it through error, mapping, completion
 * and collection handlers built from this view model.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

internal suspend fun NewsListViewModel.collectSocialPageData(component: ComponentStyleModel) =
    Api.getSocialPageData(component, currentPage).generateDataFlow()
        .catch(socialPageError(this))
        .map(socialPageMap(this))
        .onCompletion(socialPageCompletion(this))
        .collectLatest(socialPageLatest(this, component))
