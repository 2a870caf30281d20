/*
 * Supplies banner pages from a list of DataListModel, inflating item_banner for each page. Binding
 * loads the item's small image and applies the configured aspect ratio. It shows or hides the
 * title, rounds the title view's corners and attaches a throttled click handler. A click opens the
 * item through intro with the column id and name, then records the tap with StatisticsManager.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemBannerBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerImageAdapter(
    private val showItemTitle: Boolean,
    val list: List<DataListModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val imgRatio: String?
) : BannerAdapter<DataListModel, BannerImageAdapter.BannerViewHolder>(list) {

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent.layoutInflater(R.layout.item_banner))
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: DataListModel?,
        position: Int,
        size: Int
    ) {
        // A null holder skips binding entirely. A null data still binds, so the image and title
        // receive null values and the placeholder image is used.
        holder?.itemView?.let {
            val binding = ItemBannerBinding.bind(it)
            imageLoaderOf().loadImage(
                binding.image,
                data?.minImageUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )
            // Ratio is given as "width:height", falling back to 16:9
            imgRatio?.split(":")?.let { ar ->
                if (ar.isNotEmpty()) {
                    // Each side falls back on its own when it is missing or not a number. "4:3"
                    // gives 4 and 3, "4" gives 4 and 9, and "x:2" gives 16 and 2. A null imgRatio
                    // skips setRatio altogether.
                    val w = ar.getOrNull(0)?.toFloatOrNull() ?: 16f
                    val h = ar.getOrNull(1)?.toFloatOrNull() ?: 9f
                    binding.image.setRatio(w, h)
                }
            }
            // With showItemTitle false the title is gone, but its text is still set below.
            binding.title.isGone = !showItemTitle
            binding.title.text = data?.title
            BannerUtils.setBannerRound(binding.title, 4f.dp2px())
            // The click handler is throttled, so rapid repeated taps do not open the item or
            // record the click more than once in quick succession.
            binding.image.throttleClick {
                data.intro(columnId, columnName = columnName, context = binding.image.context)
                StatisticsManager.instance.trackerKeyPositionClick(
                    1,
                    data?.jumpId,
                    data?.title,
                    data?.jumpType,
                    data?.jumpContentType
                )
            }
        }
    }

}
