/*
 * Binds one order record to a row of the order list: its creation date, a coloured status label,
 * the product cover, name, integral cost and count. Each value is read straight from the bean at
 * bind time. No state is kept between rows.
 */
package com.welmenia.media.mall.ui.adapter

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderListItemBinding
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.theme.SkinTheme
import java.text.SimpleDateFormat
import java.util.Locale

class OrderListAdapter : BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.mall_order_list_item){

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        MallOrderListItemBinding.bind(holder.itemView).apply {
            // The time text is only written when a creation time is present.
            if (!item.orderCreateTime.isNullOrEmpty()){
                // TimeUtils parses the string with its default pattern, and the result is
                // reformatted to a day-only "yyyy-MM-dd" string in the device locale.
                val orderTime = TimeUtils.string2Millis(item.orderCreateTime)
                val date = TimeUtils.millis2String(orderTime,SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()))
                tvTime.text = "${toText(R.string.txt_order_time)}${date}"
            }

            // A null or empty status hides the label entirely.
            if (item.status.isNullOrEmpty()){
                tvStatus.visibility = View.GONE
            }else{
                // Status codes 1 to 4 map to undone, done, canceled and terminated. Any other
                // value changes neither the text nor the colour, but the label is still made
                // visible below.
                when (item.status) {
                    "1" -> {
                        tvStatus.text = toText(R.string.txt_order_undone)
                        tvStatus.setTextColor(toColorInt(R.color.color_E07B0E))
                    }
                    "2" -> {
                        tvStatus.text = toText(R.string.txt_order_done)
                        // Done orders take the current skin's primary colour instead of a fixed
                        // resource colour.
                        tvStatus.setTextColor(SkinTheme.colorPrimary())
                    }
                    "3" -> {
                        tvStatus.text = toText(R.string.txt_order_canceled)
                        tvStatus.setTextColor(toColorInt(R.color.app_main_text_color_60))
                    }
                    "4" -> {
                        tvStatus.text = toText(R.string.txt_order_terminated)
                        tvStatus.setTextColor(toColorInt(R.color.app_main_text_color_60))
                    }
                }
                tvStatus.visibility = View.VISIBLE
            }


            imageLoaderOf().apply {
                // The same square placeholder is used both while loading and on error.
                loadImage(ivPic,item.productCover,R.mipmap.pic_placeholder_1_1,R.mipmap.pic_placeholder_1_1)
            }

            tvTitle.text = item.productName
            tvScore.text = "${item.integralAmount}${toText(R.string.txt_score)}"
            // The count is followed directly by the localized unit string.
            tvNumber.text = "${item.count}${toText(R.string.txt_unit)}"
        }
    }
}
