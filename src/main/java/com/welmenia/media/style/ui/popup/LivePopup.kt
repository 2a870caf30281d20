/*
 * An attach-style popup that lists two menu entries in a RecyclerView. Position 0 runs the
 * appointment request behind login, and any other position passes the stored id to share. Either
 * tap dismisses the popup at once. The request and its toasts therefore run after the popup is
 * gone, in the host activity's lifecycleScope.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.ItemPopupPublishBinding
import com.welmenia.media.style.databinding.PopupPublishLayoutBinding
import com.welmenia.media.style.extensions.addItemDivider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 直播间右上角的更多：预约这场直播（需登录），分享（share）
 */
class LivePopup(context: Context, private val id: String, private val title: String, private val share: (id: String) -> Unit) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_publish_layout

    override fun onCreate() {
        super.onCreate()
        val binding = PopupPublishLayoutBinding.bind(popupImplView)
        binding.recyclerView.addItemDivider(R.drawable.divider_gray_bg)
        // The order of this list defines the click mapping below: index 0 is the appointment,
        // anything else is share.
        val menus = listOf(toText(R.string.news_str_live_appoint), toText(R.string.txt_share))
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_publish, menus.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                ItemPopupPublishBinding.bind(holder.itemView).root.text = item
            }
        }
        binding.recyclerView.adapter = adapter
        // dismiss runs whether or not login is needed; a logged-out user gets appoint later, from
        // withLogin's pending action.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == 0) withLogin(context) { appoint() } else share(id)
            dismiss()
        }
    }

    private fun appoint() {
        (context as FragmentActivity).lifecycleScope.launch {
            // Any error in the flow shows the generic failure toast; each emitted value shows the
            // success toast with the live title.
            Api.service.liveAppointment(mapOf("liveId" to id).toJsonBody()).generateDataFlow()
                .catch { toast(toText(R.string.txt_operation_failed)) }
                .collect { toast(context.getString(R.string.news_str_live_appointed, title)) }
        }
    }
}
