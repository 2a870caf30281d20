/*
 * Shows each account type's name, styled by its checked flag.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.theme.SkinTheme

/**
 * 融媒号类型列表：选中的类型白底、主题色字
 */
class MediaParentAdapter : BaseQuickAdapter<MediaParentModel, BaseViewHolder>(R.layout.news_item_media_parent) {
    override fun convert(holder: BaseViewHolder, item: MediaParentModel) {
        // The look follows item.checked alone, so moving the selection means changing the flags
        // and rebinding the rows. Unchecked rows get the normal text color on a transparent
        // background.
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, if (item.checked) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt())
            .setBackgroundColor(R.id.tv_name, if (item.checked) Color.WHITE else Color.TRANSPARENT)
    }
}
