package com.welmenia.media.style.ui.popup

import android.content.Context
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.R
import com.welmenia.media.style.model.PublishMenu

/** 市民平台标题栏的发布菜单：我要问政（1）、我要报料（2） */
@Suppress("FunctionName")
fun PlatformPublishPopup(context: Context, action: (publishStyle: Int) -> Unit) = PublishPopup(
    context,
    listOf(
        PublishMenu(toText(R.string.txt_my_commit), 1),
        PublishMenu(toText(R.string.txt_publish_report) + GlobalConfig.instance.reportTxt, 2)
    ),
    action
)
