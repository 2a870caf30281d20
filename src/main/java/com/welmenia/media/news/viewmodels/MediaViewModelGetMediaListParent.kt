/*
 * Serves as the onCompletion handler of getMediaListParent and does nothing except end the view
 * model's refresh and load-more state.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.MediaParentModel
import kotlinx.coroutines.flow.FlowCollector

internal class MediaViewModelGetMediaListParent(private val viewModel: MediaViewModel) {

    /**
     * Runs as the completion handler; collector and e are ignored, so refresh/load-more ends
     * whether or not the flow failed.
     */
    suspend operator fun invoke(collector: FlowCollector<List<MediaParentModel>>, e: Throwable?) {
        viewModel.finishRefreshLoadmore()
    }

}
