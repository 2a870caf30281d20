/*
 * Shows a bottom sheet with one text field and a send button, but only after withLogin lets it
 * through. The public entry points differ only in theme and in the CommentParamModel they prepare.
 * show ties the typed text to the comment API, while chat hands the text straight back. All of
 * them go through input, which builds the sheet and calls its send callback only with trimmed,
 * non-empty text. It passes the dialog along so each caller decides when to dismiss it.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.ui.popup.withLogin

/**
 * 底部评论输入框（需登录）：发表评论，或回复一条评论；发送成功后关闭并执行 done
 */
object BottomInputDialog {

    /**
     * Unlike reply, the model here is built from only the content id and type, and a null
     * contentId becomes an empty string.
     */
    fun commentStyleLight(context: Context, contentId: String?, title: String, contentType: Int, done: () -> Unit) =
        show(context, false, toText(R.string.txt_comment_hint), CommentParamModel(contentId.orEmpty(), null, contentType), done)

    fun commentStyleDark(context: Context, contentId: String?, title: String, contentType: Int, done: () -> Unit) =
        show(context, true, toText(R.string.txt_comment_hint), CommentParamModel(contentId.orEmpty(), null, contentType), done)

    /**
     * 回复评论
     * @param content 被回复的评论内容（提示中显示）
     * @param topId 所在楼的首条评论
     */
    fun reply(
        context: Context, contentId: String?, content: String?, contentType: Int,
        topId: String?, commentId: String?, userId: String?, done: () -> Unit
    ) = show(
        context, false, context.getString(R.string.txt_reply_hint, content.orEmpty()),
        CommentParamModel(contentId.orEmpty(), null, contentType, topId, commentId, userId), done
    )

    /**
     * copy leaves param untouched, so every send builds a fresh model from the latest text. The
     * sheet is dismissed and done runs only inside the addCommentOrReply callback.
     */
    private fun show(context: Context, dark: Boolean, hint: String, param: CommentParamModel, done: () -> Unit) =
        input(context, dark, hint) { text, dialog ->
            DefaultApiRepository.instance.addCommentOrReply(context, param.copy(content = text), param.contentType) {
                dialog.dismiss()
                done()
            }
        }

    /** 直播间聊天室发言：send 收到输入的话，对话框随即关闭 */
    fun chat(context: Context, hint: String, send: (String) -> Unit) = input(context, false, hint) { text, dialog ->
        dialog.dismiss()
        send(text)
    }

    /**
     * When the user is logged out, this whole block goes to withLogin's pending action instead of
     * running now, so the sheet appears only once that action is resumed.
     */
    private fun input(context: Context, dark: Boolean, hint: String, send: (String, BottomSheetDialog) -> Unit) = withLogin(context) {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_input, null)
        val input = view.findViewById<EditText>(R.id.et_content)
        input.hint = hint
        // Only the dark style recolors the background and text; the light style keeps the layout's
        // own colors.
        if (dark) {
            view.setBackgroundColor(R.color.color_0D0D0D.toColorInt())
            input.setTextColor(R.color.white.toColorInt())
        }
        // Trimming makes whitespace-only input empty and ignored: "   " sends nothing, while " hi
        // " sends "hi".
        view.findViewById<TextView>(R.id.tv_send).throttleClick {
            val text = input.text.toString().trim()
            if (text.isEmpty()) return@throttleClick
            send(text, dialog)
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
