package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 底部导航栏目；jumpContentType 决定栏目页面（见 BottomFragmentStateAdapter）
 */
@Parcelize
data class BottomTabModel(
    val title: String?,
    val jumpType: String? = null,
    val jumpContentType: String? = null,
    val jumpId: String? = null,
    val jumpUrl: String? = null,
    val subType: String? = null,
    val coverUrl: String? = null,
    val coverUrlSelected: String? = null,
    val douyinUrl: String? = null,
    val isStartUp: Boolean = false,
    val isAlwaysSelected: Boolean = false
) : Parcelable
