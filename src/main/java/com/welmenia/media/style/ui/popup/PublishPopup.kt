/*
 * Shows a popup attached to another view that lists the given publish menus, one name per row.
 * Tapping a row passes that menu's publishStyle to the action callback, then closes the popup
 * after a short delay.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemPopupPublishBinding
import com.welmenia.media.style.databinding.PopupPublishLayoutBinding
import com.welmenia.media.style.extensions.addItemDivider
import com.welmenia.media.style.model.PublishMenu

class PublishPopup(context: Context, private val menus: List<PublishMenu>, val action: (publishStyle: Int) -> Unit) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_publish_layout

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPublishLayoutBinding.bind(popupImplView)
        binding.recyclerView.addItemDivider(R.drawable.divider_gray_bg)
        val adapter = PublishAdapter(menus)
        binding.recyclerView.adapter = adapter
        // The position indexes the constructor's menus list. The adapter holds a copy made from
        // that list in the same order, so both line up as long as the adapter's data is not
        // changed.
        adapter.setOnItemClickListener { _, _, position ->
            val menu = menus[position]
            action(menu.publishStyle)
            // The callback runs first, and the popup closes 100 ms later.
            delayDismiss(100)
        }
    }

    inner class PublishAdapter(menus: List<PublishMenu>) :
        BaseQuickAdapter<PublishMenu, BaseViewHolder>(R.layout.item_popup_publish, menus.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: PublishMenu) {
            // The row layout's root view itself shows the text, so it receives the menu name.
            ItemPopupPublishBinding.bind(holder.itemView).root.text = item.name
        }
    }
}
