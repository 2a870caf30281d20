/*
 * Draws the gap between result groups as a plain full-width View built in code, with no layout
 * file. Divider items carry no data, so binding does nothing.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.model.Divider
import com.welmenia.media.style.R

/**
 * 结果分组之间的灰色间隔
 */
class DividerBinder : BaseItemBinder<Divider, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = View(parent.context).apply {
            // The height is 8dp converted to pixels and truncated to Int.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8f.dp2px().toInt())
            setBackgroundResource(R.drawable.divider_gray_bg)
        }
        return BaseViewHolder(view)
    }

    /**
     * The view is the same for every Divider, so there is nothing to bind.
     */
    override fun convert(holder: BaseViewHolder, data: Divider) {}
}
