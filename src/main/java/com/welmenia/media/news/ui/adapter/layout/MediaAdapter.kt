/*
 * Shows a list of media accounts, each with a round avatar, a name and a follow button. A full
 * bind fills all three, while a bind with any payload refreshes only the follow button.
 * updateFollow ties the button to a follow request. Once that request calls back, it flips the
 * state, writes it back to the item and posts an event_follow event carrying the group id and the
 * new state.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.databinding.AppCommonItemMediaBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.EventFollowModel

/**
 *    desc   : 媒体号组件
 */
class MediaAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_media, null) {

    override fun convert(holder: BaseViewHolder, item: DataListModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Any non-empty payload, whatever it contains, takes the partial path, so the avatar and
        // name are left untouched.
        if (payloads.isNotEmpty()) {
            val binding = AppCommonItemMediaBinding.bind(holder.itemView)
            updateFollow(binding, item)
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemMediaBinding.bind(holder.itemView)
        imageLoaderOf().loadCircleImage(
            binding.avatar,
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvNewsTitle.text = item.groupName
        updateFollow(binding, item)
    }

    private fun updateFollow(binding: AppCommonItemMediaBinding, item: DataListModel) {
        // A local copy of the follow state is captured by the click listener. Each successful
        // update flips it, so repeated taps toggle from the latest state. item.groupIsFans is
        // updated to match, so a rebind shows the latest state.
        var isFollow = item.groupIsFans
        binding.tvFollow.setFollowState(isFollow)
        binding.tvFollow.throttleClick {
            // For items without a groupId, the tap does nothing.
            val groupId = item.groupId ?: return@throttleClick
            // The state from before the tap is passed in, and the flip below happens only inside
            // the callback.
            DefaultApiRepository.getInstance().updateFollowState(it.context,
                isFollow, groupId) {
                isFollow = !isFollow
                item.groupIsFans = isFollow
                binding.tvFollow.setFollowState(isFollow)
                //发送事件
                LiveEventBus
                    .get("event_follow", EventFollowModel::class.java)
                    .post(EventFollowModel(groupId, isFollow))
            }
        }
    }
}
