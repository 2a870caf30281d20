/*
 * Binds each DataListModel into a horizontal row item whose look depends on the column count given
 * at construction. convert first sets the title text and visibility. A branch for columnCount 2,
 * 3, 4 or 5 then picks the image ratio type, the title lines, size and alignment, and whether the
 * live badge and duration box show. After that the item is sized to a fraction of the screen width
 * and given end padding for that count, and the thumbnail load is queued last. The three
 * constructor values are fixed per adapter, so every item it binds gets the same styling rules.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemJingangBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isKingKongTimeEnable
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.model.DataListModel

/**
 *    desc   : 一行金刚组件
 */
@Suppress("PrivatePropertyName")
class HorizontalKingKongAdapter(
    private val columnCount: Int,
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?,
) : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_jingang, null) {

    private val scale: Float = when (columnCount) {
        2 -> 2f
        3 -> 3f
        4 -> 4.07f
        5 -> 5.1f
        else -> 2.1f
    }

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemJingangBinding.bind(holder.itemView)
        //标题
        binding.tvNewsTitle.isVisible = showItemTitle
        // Case 5 below replaces this text with a trimmed copy; the other counts keep it as is.
        binding.tvNewsTitle.text = item.title
        //判断样式
        when (columnCount) {
            2 -> {
                binding.ivJingang.setRatioType(1)
                //标题
                binding.tvNewsTitle.maxLines = 2
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                // A title position of "2" centres the title; null or any other value aligns it to
                // the start. Every branch applies the same rule.
                binding.tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else
                    Gravity.START
                //直播
                binding.tvLive.drawableBackground(
                    cornersRadius = CornersRadius(3f)
                )
                binding.tvLive.isVisible = item.liveStatus.isLive()
                //时长
                binding.reType.isVisible = item.videoDuration.isKingKongTimeEnable()
                //视频时间
                binding.ivVideo.text = item.videoDuration.formatVideoTime()
            }

            3 -> {
                binding.ivJingang.setRatioType(9)
                //标题
                binding.tvNewsTitle.maxLines = 2
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else
                    Gravity.START
                //直播
                binding.tvLive.drawableBackground(
                    cornersRadius = CornersRadius(3f)
                )
                binding.tvLive.isVisible = item.liveStatus.isLive()
                //时长
                binding.reType.isVisible = item.videoDuration.isKingKongTimeEnable()
                //视频时间
                binding.ivVideo.text = item.videoDuration.formatVideoTime()
            }

            4 -> {
                binding.ivJingang.setRatioType(4)
                //标题
                binding.tvNewsTitle.maxLines = 1
                // Ellipsis is turned on only for titles of four or more characters. A null title
                // counts as empty and gets none.
                binding.tvNewsTitle.ellipsize =
                    if ((item.title ?: "").length >= 4) TextUtils.TruncateAt.END else null
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else
                    Gravity.START
                //直播
                binding.tvLive.isVisible = false
                //时长
                binding.reType.isVisible = false
            }

            5 -> {
                binding.ivJingang.setRatioType(4)
                //标题
                binding.tvNewsTitle.maxLines = 1
                binding.tvNewsTitle.maxEms = 4
                binding.tvNewsTitle.ellipsize = null
                val textScaleX: Float
                // Titles of four or more characters are cut to their first four and drawn
                // narrower. For example, a six-character title shows only its first four
                // characters, at 0.9 horizontal scale with -0.02 letter spacing. Shorter titles
                // keep normal spacing and scale.
                if ((item.title ?: "").length >= 4) {
                    binding.tvNewsTitle.text = (item.title ?: "").subSequence(0, 4)
                    binding.tvNewsTitle.letterSpacing = -0.02f
                    textScaleX = 0.9f
                } else {
                    binding.tvNewsTitle.letterSpacing = 0f
                    binding.tvNewsTitle.text = item.title
                    textScaleX = 1f
                }
                binding.tvNewsTitle.textScaleX = textScaleX
                binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.tvNewsTitle.gravity = if (itemTitlePosition == "2") Gravity.CENTER else
                    Gravity.START
                //直播
                binding.tvLive.isVisible = false
                //时长
                binding.reType.isVisible = false
            }
        }
        // Example: a 1080 px wide screen at density 3 loses 96 px to the 32 dp margin, leaving 984
        // px. With four columns, 984 / 4.07 ≈ 241.8, which toInt truncates to 241 px.
        val imageWidth = (ScreenUtils.getScreenWidth() - 32f.dp2px()) / scale
        binding.rootView.run {
            layoutParams = layoutParams.apply {
                width = imageWidth.toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Counts outside 2–5 get no end padding here, matching the absence of a style branch for
        // them above.
        when (columnCount) {
            2 -> binding.rootView.setPaddingEndCompat(7f.dp2px().toInt())
            3 -> binding.rootView.setPaddingEndCompat(9f.dp2px().toInt())
            4 -> binding.rootView.setPaddingEndCompat(22f.dp2px().toInt())
            5 -> binding.rootView.setPaddingEndCompat(23f.dp2px().toInt())
        }
        // The load is queued with post, so it runs after convert returns rather than during the
        // bind itself.
        binding.root.post {
            imageLoaderOf().loadImage(
                view = binding.ivJingang,
                url = item.minImageUrl,
                placeholder = R.mipmap.pic_placeholder_4_3,
                error = R.mipmap.pic_placeholder_4_3
            )
        }
    }
}
