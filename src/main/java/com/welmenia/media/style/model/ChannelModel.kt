package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 电视、广播频道：liveStream 直播流，replay 回看地址（加 starttime 播某档节目）；componentType 1 电视 2 广播
 */
@Parcelize
data class ChannelModel(
    val jumpId: String? = null,
    val title: String? = null,
    val liveStream: String? = null,
    val replay: String? = null,
    val imgs: List<ImageSize> = emptyList(),
    val componentType: Int = 0
) : Parcelable

/** 频道栏目的一组频道（电视或广播） */
@Parcelize
data class ChannelGroupModel(
    val name: String? = null,
    val componentType: Int = 1,
    val dataList: List<ChannelModel> = emptyList()
) : Parcelable
