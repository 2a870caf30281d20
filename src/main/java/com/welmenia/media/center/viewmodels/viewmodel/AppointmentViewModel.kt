/*
 * Loads the saved user's appointment list one page at a time and reports loading, error, empty,
 * success and no-more-data states through the base UI-state view model. refresh resets the page
 * counter to 1 before fetching, while loadMore fetches with whatever value the counter holds. Each
 * emitted page advances the counter, and error and empty reporting apply only while the counter is
 * still 1.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.model.ParamAppointmentModel
import com.welmenia.media.style.base.BaseUiStateViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class AppointmentViewModel : BaseUiStateViewModel<AppointmentModel>() {
    /**
     * Next page to request. It is reset only by refresh and is incremented after every emitted
     * result.
     */
    private var currentPage = 1

    override fun refresh() {
        currentPage = 1
        getAppointmentList()
    }

    override fun loadMore() {
        getAppointmentList()
    }

    private fun getAppointmentList() {
        PagedCreator.builder()
            .model(ParamAppointmentModel(1, UserSaved.userId))
            .current(currentPage)
            .build().adapt()
            .let {
                viewModelScope.launch {
                    Api.service.getAppointmentList(it)
                        .generateDataFlow()
                        .catch { error ->
                            updateStateError(error) { currentPage == 1 }
                        }
                        .onCompletion {
                            // onCompletion runs whether the flow ends normally or with an error,
                            // so the complete state is reported in both cases.
                            updateStateComplete()
                        }
                        .collectLatest { result: AppointmentModel ->
                            updateStateEmpty { currentPage == 1 && result.records.isNullOrEmpty() }
                            // Success is posted only when records exist. An empty later page posts
                            // nothing but still reaches the no-more-data check.
                            if (!result.records.isNullOrEmpty()) {
                                updateStateSuccessDelay {
                                    // Stamps the result with the page number it was loaded as,
                                    // which is read before the increment below.
                                    result.copy(records = result.records, currentPage = currentPage)
                                }
                            }
                            // For example, with currentPage 3 and pages 3, no-more-data is
                            // flagged. The counter still becomes 4 afterwards.
                            updateStateWithNoMoreDataDelay { currentPage >= result.pages }
                            currentPage += 1
                        }
                }
            }
    }
}
