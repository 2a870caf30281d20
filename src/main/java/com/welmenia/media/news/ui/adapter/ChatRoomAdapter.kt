/*
 * Binds chat messages into rows with an avatar, name and text, and mixes in UpFetchModule from the
 * adapter library for up-fetch loading. Rows whose user id matches the logged-in user get a
 * tinted, rounded background, and every other row gets the shared chat background. Each row's long
 * press is handed to chatRoomLongClick along with a popup builder.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.databinding.ItemChatBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChatRoomAdapter : BaseQuickAdapter<ChatRoomModel, BaseViewHolder>(R.layout.item_chat),
    UpFetchModule {
    var roomTitle: String? = null

    override fun convert(holder: BaseViewHolder, item: ChatRoomModel) {
        val binding = ItemChatBinding.bind(holder.itemView)
        // The default avatar drawable is given for both of the loader's fallback slots.
        imageLoaderOf().loadImage(
            binding.ivHead,
            item.userHeadUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvContent.text = item.content
        binding.tvName.text = item.userName
        // The login check keeps a logged-out user from matching any message by a stale userId;
        // only then does the tint with corner radii 8, 8, 0, 8 apply.
        if (UserSaved.isLogin() && item.userId == UserSaved.userId) {
            binding.liBg.drawableBackground(
                alpha = 0.08f, cornersRadius = CornersRadius(8f, 8f, 0f, 8f)
            )
        } else {
            // Both branches set a background, so a recycled row never keeps another message's
            // style.
            binding.liBg.background = R.drawable.chat_item_bg.toDrawable()
        }
        // A fresh builder is made on every bind and watches this row's root, so the popup follows
        // the row being pressed.
        val popupBuilder = XPopup.Builder(context)
            .watchView(binding.root)
        // The handler receives this row's binding, the adapter, the item and the builder;
        // includeTouch is set to true.
        binding.root.onLongClick(includeTouch = true, handler = chatRoomLongClick(binding, this, item, popupBuilder))
    }
}
