/*
 * Lists the channels of one ChannelGroupModel and highlights the selected one. A tap selects the
 * channel and posts it on two LiveEventBus keys, one to play it and one to open its program list.
 * A post on the tab-reset key moves the highlight back to the first channel and hides whatever
 * fragment sits in the parent's program_container. All three keys are built by channelKey from the
 * event name and jumpId.
 */
package com.welmenia.media.news.ui.fragment.channel

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FragmentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.EVENT_KEY_CHANNEL_TAB_RESET
import com.welmenia.media.news.EVENT_KEY_OPEN_PROGRAM_LIST
import com.welmenia.media.news.EVENT_KEY_PROGRAM_SELECTED
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.style.model.ChannelGroupModel
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.theme.SkinTheme

/**
 * 频道栏目的电视频道：点一个频道即播放它（EVENT_KEY_PROGRAM_SELECTED）并打开它的节目单（EVENT_KEY_OPEN_PROGRAM_LIST）；
 * 切换电视、广播标签时（EVENT_KEY_CHANNEL_TAB_RESET）关掉节目单，选中回到切过去时播放的第一个频道
 */
open class ChannelTvFragment : BaseLazyFragment(R.layout.news_fragment_common_recycleview) {
    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    /**
     * Read lazily from the arguments on first use.
     */
    private val mGroup: ChannelGroupModel? by lazy { requireArguments().getParcelable(KEY_DATA) }
    private val mJumpId: String? by lazy { requireArguments().getString(JUMP_ID) }
    /**
     * Created with the fragment rather than the view, so its selected index outlives a view
     * recreation.
     */
    private val mAdapter = ChannelAdapter()

    override fun init() {
        // Both pull gestures are off because the list is fixed by the group passed in.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        mAdapter.setList(mGroup?.dataList)
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.select(position)
            val channel = mAdapter.getItem(position)
            // The same ChannelModel goes to both keys; the second one opens its program list.
            LiveEventBus.get(channelKey(EVENT_KEY_PROGRAM_SELECTED, mJumpId), ChannelModel::class.java).post(channel)
            LiveEventBus.get(channelKey(EVENT_KEY_OPEN_PROGRAM_LIST, mJumpId), ChannelModel::class.java).post(channel)
        }
        // Observed with the view lifecycle, so it stops when the view is destroyed; the Boolean
        // payload is not read.
        LiveEventBus.get(channelKey(EVENT_KEY_CHANNEL_TAB_RESET, mJumpId), Boolean::class.java).observe(viewLifecycleOwner) {
            // Position 0 is the first channel; with an empty list, selected still becomes 0 and no
            // row matches it.
            mAdapter.select(0)
            // If there is no parent, or nothing sits in program_container, nothing is hidden.
            parentFragment?.childFragmentManager?.findFragmentById(R.id.program_container)?.let { FragmentUtils.hide(it) }
        }
    }

    /**
     * There is no deferred work, because everything is bound in init.
     */
    override fun lazyInit() {
    }

    private class ChannelAdapter : BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.news_item_channel) {
        /**
         * Adapter position of the highlighted row; 0 highlights the first channel before any tap.
         */
        var selected = 0

        fun select(position: Int) {
            selected = position
            // Every row rebinds, so the old highlight clears as the new one shows.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: ChannelModel) {
            // Only the first image is used; an empty imgs list gives a null url.
            imageLoaderOf().loadImage(holder.getView<ImageView>(R.id.iv_cover), item.imgs.getOrNull(0)?.url,
                R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            holder.getView<TextView>(R.id.tv_title).apply {
                text = item.title
                // The row at position selected gets the theme primary color, and every other row
                // gets app_main_text_color_90.
                setTextColor(if (holder.bindingAdapterPosition == selected) SkinTheme.colorPrimary()
                else R.color.app_main_text_color_90.toColorInt())
            }
        }
    }

    companion object {
        const val KEY_DATA = "data"
        const val JUMP_ID = "jumpId"

        /**
         * Both values go in the arguments; jumpId may be null, and getString later returns that
         * null.
         */
        fun create(data: ChannelGroupModel, jumpId: String?): ChannelTvFragment =
            ChannelTvFragment().apply { arguments = bundleOf(KEY_DATA to data, JUMP_ID to jumpId) }
    }
}
