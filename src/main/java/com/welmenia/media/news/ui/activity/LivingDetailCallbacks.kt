/*
 * Builders and handlers for the live detail activity: a pager adapter that creates each tab's
 * fragment from the loaded live, a page callback that shows the bottom bar only on the chat tab,
 * and the click that opens the chat input. They read the activity's titles, binding and viewModel,
 * and the comment click depends on the live detail having loaded.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.ui.fragment.ChatRoomFragment
import com.welmenia.media.news.ui.fragment.LiveRoomFragment
import com.welmenia.media.news.ui.fragment.MoreLiveFragment
import com.welmenia.media.style.ui.dialog.BottomInputDialog

/** 直播间的三页：直播间（主播图文）、聊天室、更多直播（同组的其他直播） */
fun LivingDetailActivity.livingDetailPagerAdapter(live: LiveDetailModel) = object : FragmentStateAdapter(this) {
    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        // Every position from 2 up creates the more-lives page, so any extra titles would all show
        // that page.
        0 -> LiveRoomFragment.create(live.id)
        1 -> ChatRoomFragment.create(live.id)
        else -> MoreLiveFragment.create(live.id, live.groupId)
    }
}

/** 底部的发言、收藏、分享栏属于聊天室页，其他页不显示 */
fun LivingDetailActivity.livingDetailPageChangeCallback() = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.bottomRoot.isVisible = position == 1
    }
}

/** 点发言栏：能发言时（需登录）输入一句话发到这场直播的聊天室，不能时提示评论已关闭 */
fun commentClickCallback(canComment: Boolean, activity: LivingDetailActivity, view: View) {
    if (!canComment) return toast(R.string.txt_canot_comment)
    // Before the live detail has loaded there is no id, and the click does nothing.
    val liveId = activity.viewModel.liveDetailLiveData.value?.id ?: return
    BottomInputDialog.chat(view.context, toText(R.string.news_str_living_detail_say_something)) {
        activity.viewModel.sendComment(liveId, it)
    }
}
