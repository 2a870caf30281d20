/*
 * Builds the long-press handler for one chat message as a suspend lambda that shows a one-entry
 * attached popup from the given builder.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.databinding.ItemChatBinding
import kotlinx.coroutines.CoroutineScope

/**
 * 长按聊天室的一条消息：在按下处弹出“复制”，复制它的文字
 */
fun chatRoomLongClick(
    binding: ItemChatBinding,
    adapter: ChatRoomAdapter,
    item: ChatRoomModel,
    popupBuilder: XPopup.Builder
): suspend CoroutineScope.(View?) -> Unit = {
    popupBuilder.asAttachList(arrayOf(toText(R.string.txt_copy)), null) { _, _ ->
        ClipboardUtils.copyText(item.content)
        // The copied text is the message content captured when the handler was built, and a toast
        // confirms the copy.
        toast(toText(R.string.txt_copied))
    }.show()
}
