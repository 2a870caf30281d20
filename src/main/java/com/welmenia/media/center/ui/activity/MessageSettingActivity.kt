/*
 * Offers two actions on the user's messages through MessageSettingViewModel: mark all as read at
 * once, and clear all after the user confirms in a dialog. Each result arrives as a Boolean, and a
 * toast appears only for true; false shows nothing.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMessageSettingBinding
import com.welmenia.media.center.viewmodels.viewmodel.MessageSettingViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * 消息设置：全部标为已读（未读数归零）、清空消息（确认后）
 */
class MessageSettingActivity : BaseActivity(R.layout.center_activity_message_setting) {
    private val binding: CenterActivityMessageSettingBinding by viewBinding()
    private val viewModel: MessageSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_message_setting)
        binding.tvReadAll.throttleClick { viewModel.messageAllRead() }
        binding.tvClear.throttleClick {
            // The clear request is sent only from the dialog's positive action.
            DialogManager.showMessageDialog(this, R.string.center_clear_messages.toText() + "？", positiveAction = { viewModel.clearMessageList() })
        }
        viewModel.readAllLiveData.observe(this) {
            if (it) toast(R.string.center_read_all.toText() + R.string.center_success.toText())
        }
        viewModel.clearMessageLiveData.observe(this) {
            if (it) toast(R.string.center_clear_messages.toText() + R.string.center_success.toText())
        }
    }
}
