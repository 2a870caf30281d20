/*
 * Feeds DataListModel items to a banner carousel. onCreateHolder inflates the marquee item layout,
 * and onBindView writes the title into it and loads the icon.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee1Binding
import com.welmenia.media.style.model.DataListModel
import com.youth.banner.adapter.BannerAdapter

/**
 *    desc   : 热搜词利用BannerAdapter实现
 */
class MarqueeAdapter(val list: MutableList<DataListModel>) :
    BannerAdapter<DataListModel, MarqueeAdapter.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.layoutInflater(R.layout.app_common_item_include_marquee_1))
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: DataListModel?,
        position: Int,
        size: Int
    ) {
        // The banner passes holder and data as nullable. A null holder skips binding entirely, and
        // a null data item leaves both the title and the image URL null.
        holder?.itemView?.let {
            val binding = AppCommonItemIncludeMarquee1Binding.bind(it)
            binding.tvNewsTitle.text = data?.title
            // The avatar placeholder is used for both the loading and the error image.
            imageLoaderOf().loadImage(
                binding.ivIcon,
                data?.minImageUrl,
                R.mipmap.pic_placeholder_avatar,
                R.mipmap.pic_placeholder_avatar
            )
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
