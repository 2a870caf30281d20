/*
 * Binds each of the user's comments to a row that shows the commented content's image, title and
 * author next to the comment text and its time. Each row also has a check box, shown only while
 * the item is in edit mode. Toggling the box reports the new state and the row's position through
 * the constructor callback. The adapter does not change item.isChecked itself.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyCommentItemBinding
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.tintCheckedDrawable

/**
 * block receives the new checked state and the holder's layout position each time a row's box is
 * toggled.
 */
class MyCommentAdapter (val type: Int, val block: (isChecked: Boolean, position: Int) -> Unit) : BaseQuickAdapter<MyCommentDataModel, BaseViewHolder>(R.layout.center_my_comment_item) {

    override fun convert(holder: BaseViewHolder, item: MyCommentDataModel) {
        CenterMyCommentItemBinding.bind(holder.itemView).apply {
            imageLoaderOf().loadImage(ivPic, item.contentImage, placeholder = R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
            tvContent.text = item.content
            tvTime.text = item.createTime.formatTime()
            tvTitle.text = item.contentTitle
            // A null or blank author gives an empty name instead of a lone "@".
            tvName.text = if(item.contentAuthor.isNullOrBlank()) "" else "@${item.contentAuthor}"
            //获得两种样式的选择框
            checkRem.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)
            // Visibility and checked state are taken from the model on every bind, so a recycled
            // row reflects its current item and not the one it showed before.
            checkRem.isVisible = item.isEdit
            checkRem.isChecked = item.isChecked
            // holder.layoutPosition is read inside the listener when the box changes, not when the
            // row is bound, so the reported position follows the row if items shift.
            checkRem.onCheckedChange { _, isChecked ->
                block.invoke(isChecked, holder.layoutPosition)
            }
        }
    }

}
