/*
 * Shows the child entries of one media parent passed in the fragment arguments. The state layout
 * starts in loading, and both its retry and pull-to-refresh ask MediaViewModel for that parent's
 * children by id. LiveData from the view model switch the state layout between error, empty and
 * content, and end the refresh spinner. Follow changes posted on the "event_follow" bus update the
 * matching rows' fan flag in place.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaBinding
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.ui.adapter.MediaChildAdapter
import com.welmenia.media.news.viewmodels.MediaViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.EventFollowModel

/**
 * 媒体子栏目列表
 */
class MediaFragment : BaseFragment(R.layout.news_fragment_media) {
    private val binding by viewBinding<NewsFragmentMediaBinding>()
    private val viewModel by viewModels<MediaViewModel>()
    private lateinit var adapter: MediaChildAdapter

    override fun init() {
        // All setup depends on a parent model. Without one, the fragment shows empty and stops.
        arguments?.getParcelable<MediaParentModel>(KEY)?.let { model ->
            binding.stateLayout.onRefresh { viewModel.getMediaListChildWithType(model.id) }.showLoading()
            viewModel.errorLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showError()
            }
            viewModel.emptyLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showEmpty()
            }
            viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
            }
            adapter = MediaChildAdapter()
            // The adapter is attached to the RecyclerView only when the first list arrives. Each
            // later list replaces the rows.
            viewModel.childData.observe(viewLifecycleOwner) {
                binding.stateLayout.showContent()
                binding.recycleView.adapter = adapter
                adapter.setList(it)
            }
            binding.refreshLayout.setOnRefreshListener {
                viewModel.getMediaListChildWithType(model.id)
            }
        } ?: run {
            binding.stateLayout.showEmpty()
            // This return is required: adapter is lateinit and assigned only in the branch above,
            // so the click listener below would throw if reached.
            return
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.let {
                startDetails("2", "24", it.id, jumpTitle = it.institutionName)
            }
        }
        // Observed with the fragment itself as owner rather than viewLifecycleOwner. Every row
        // whose id equals the event's contentId gets isFans set and is redrawn.
        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(this) { event ->
            adapter.data.forEachIndexed { index, item ->
                if (item.id == event.contentId) {
                    adapter.getItem(index).isFans = event.isFollow()
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        private const val KEY = "model"
        fun create(model: MediaParentModel?): MediaFragment {
            val fragment = MediaFragment()
            // The possibly null model is stored under KEY, and init reads it back as a Parcelable.
            fragment.arguments = bundleOf(KEY to model)
            return fragment
        }
    }
}
