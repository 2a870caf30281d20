/*
 * Binds icon grid items whose look depends on how many columns the grid has. The column count
 * picks the image ratio, title size, line limit and whether live and video badges may show. Only
 * 2, 3, 4 and 5 have a branch, so any other count leaves those properties as the layout or an
 * earlier bind left them. The title is centered only when itemTitlePosition is "2", and it is
 * hidden when showItemTitle is false or the title is empty. The image is loaded last, after these
 * view settings are applied.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemJingangBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isKingKongTimeEnable
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.model.DataListModel

class VerticalKingKongAdapter(private val columnCount: Int,
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?) :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_jingang) {

    @SuppressLint("ResourceType", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemJingangBinding.bind(holder.itemView)
        // Visibility is decided here, before the branch below. That branch may still rewrite the
        // title text but never changes its visibility.
        binding.tvNewsTitle.visibility = if (showItemTitle && !item.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvNewsTitle.text        = item.title
        when (columnCount) {
            2 -> {
                binding.ivJingang.setRatioType(1)
                binding.tvNewsTitle.maxLines = 2
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                binding.tvNewsTitle.gravity          = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                //直播标签
                binding.tvLive.visibility = if (item.liveStatus.isLive()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The badge background is rebuilt with 3f corners on every bind, whether or not
                // the badge is shown.
                binding.tvLive.drawableBackground(
                    cornersRadius = CornersRadius(3.0f))
                //视频标签
                binding.reType.visibility = if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                binding.ivVideo.text      = item.videoDuration.formatVideoTime()
            }
            3 -> {
                binding.ivJingang.setRatioType(9)
                binding.tvNewsTitle.maxLines = 2
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                binding.tvNewsTitle.gravity          = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                //直播标签
                binding.tvLive.visibility = if (item.liveStatus.isLive()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.tvLive.drawableBackground(
                    cornersRadius = CornersRadius(3.0f))
                //视频标签
                binding.reType.visibility = if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                binding.ivVideo.text      = item.videoDuration.formatVideoTime()
            }
            4 -> {
                binding.ivJingang.setRatioType(4)
                binding.tvNewsTitle.maxLines = 1
                // On one line, an ellipsis is set only for titles of four or more characters. For
                // example, "Weather" (7) ends in an ellipsis if it overflows, while "Top" (3) gets
                // none.
                binding.tvNewsTitle.ellipsize = if (item.title.orEmpty().length >= 4) {
                    TextUtils.TruncateAt.END
                } else {
                    null
                }
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                binding.tvNewsTitle.gravity          = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                //直播标签
                binding.tvLive.visibility = View.GONE
                //视频标签
                binding.reType.visibility = View.GONE
            }
            5 -> {
                binding.ivJingang.setRatioType(4)
                binding.tvNewsTitle.maxLines = 1
                // maxEms 4 caps the width at about four characters. With ellipsize null, long
                // titles are shortened by the substring below rather than by dots.
                binding.tvNewsTitle.maxEms = 4
                binding.tvNewsTitle.ellipsize = null
                // A title of four or more characters is cut to its first four, so "Weather" shows
                // "Weat", and is drawn with tighter letter spacing and a 0.9 horizontal scale.
                // Shorter titles reset both to their defaults so a reused view does not keep the
                // squeeze.
                if (item.title.orEmpty().length >= 4) {
                    binding.tvNewsTitle.text = item.title.orEmpty().subSequence(0, 4)
                    binding.tvNewsTitle.letterSpacing = -0.02f
                    binding.tvNewsTitle.textScaleX = 0.9f
                } else {
                    binding.tvNewsTitle.letterSpacing = 0.0f
                    binding.tvNewsTitle.text = item.title
                    binding.tvNewsTitle.textScaleX = 1.0f
                }
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                binding.tvNewsTitle.gravity          = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                //直播标签
                binding.tvLive.visibility = View.GONE
                //视频标签
                binding.reType.visibility = View.GONE
            }
        }

        // Posting moves the load to a later main-thread message instead of running it inside
        // convert. The same placeholder is passed for both placeholder arguments.
        binding.root.post {
            imageLoaderOf().loadImage(binding.ivJingang,
                item.minImageUrl,
                R.mipmap.pic_placeholder_16_9, R.mipmap
                .pic_placeholder_16_9)
        }
    }
}
