package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.databinding.AppCommonItem15Binding

/**
 * @Title: MediaChildAdapter
 * @Des: 机构列表适配器（带关注按钮）
 */
class MediaChildAdapter :
    BaseQuickAdapter<MediaChildModel, BaseViewHolder>(R.layout.app_common_item_15) {
    /**
     * Rebinds views from the recycled holder's item view on every bind, so every field set here
     * must also be reset here or it leaks from the previous row.
     */
    override fun convert(holder: BaseViewHolder, item: MediaChildModel) {
        val binding = AppCommonItem15Binding.bind(holder.itemView)
        // Follow state belongs to this row, not to the whole adapter
        var isFollow = item.isFans
        binding.run {
            imageLoaderOf()
                .loadCircleImage(avatar, item.imageUrl, R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
            name.text = item.institutionName
            subTitle.text = item.remark
            subTitle.isVisible = !item.remark.isNullOrEmpty()
            tvFollow.setFollowState(isFollow)
            // The click lambda captures this row's isFollow, so each toggle sends the state last
            // confirmed by the callback, not the item's original isFans.
            tvFollow.throttleClick {
                DefaultApiRepository.instance
                    .updateFollowState(context, isFollow, item.id) {
                        // Keep the item in step with the local copy so a rebind after scrolling
                        // shows the current state.
                        isFollow = it
                        item.isFans = it
                        tvFollow.setFollowState(isFollow)
                    }
            }
        }
    }
}
