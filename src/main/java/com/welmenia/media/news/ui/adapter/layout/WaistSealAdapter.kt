/*
 * Supplies banner pages, each showing one item's image at a ratio chosen by styleType. A throttled
 * click opens that item through intro, with the column id and name given at construction.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemWaistSealBinding
import com.welmenia.media.style.model.DataListModel
import com.youth.banner.adapter.BannerAdapter

class WaistSealAdapter(val list: List<DataListModel>,
                       internal val columnId: String?,
                       internal val columnName: String?,
                       private val styleType: String?) : BannerAdapter<DataListModel, WaistSealAdapter.WaistSealViewHolder>(
    list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WaistSealViewHolder {
       return WaistSealViewHolder(parent.layoutInflater(R.layout.item_waist_seal))
    }

    override fun onBindView(holder: WaistSealViewHolder?, data: DataListModel?, position: Int, size: Int) {
        if (holder?.itemView != null) {
            val binding = ItemWaistSealBinding.bind(holder.itemView)
            // styleType "1" gives 343:80, "3" gives 343:120, and any other value, null included,
            // gives 343:100.
            if (styleType == "1") {
                binding.ivImg.setRatio(343.0f, 80.0f)
            } else if (styleType == "3") {
                binding.ivImg.setRatio(343.0f, 120.0f)
            } else {
                binding.ivImg.setRatio(343.0f, 100.0f)
            }
            imageLoaderOf().loadImage(binding.ivImg, data?.minImageUrl,
                R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // With null data the click listener is still set, but the safe call makes it do
            // nothing.
            binding.root.throttleClick {
                data?.intro(columnId, null, columnName, null)
            }
        }
    }


    inner class WaistSealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
